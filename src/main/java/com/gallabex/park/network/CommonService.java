/*
 * Turns the app's server calls into RxJava Observables and adds two local helpers for QR code
 * bitmaps and a seconds countdown. Every request method follows one path: it builds a CommonApi
 * client through createService, calls the CommonApi method it forwards to with the caller's
 * request model, and returns that call's Observable after passing it through handleResponse; both
 * helpers are inherited from MainService. The request methods declare no fields and do not depend
 * on one another, so they can be called in any order. The QR and countdown helpers hand their
 * subscription to addDisposable and deliver results on the Android main thread. The QR path also
 * writes an error-correction hint into a static map owned by QRCodeEncoderUtils, so that setting
 * reaches beyond a single call.
 */
package com.gallabex.park.network;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gallabex.park.model.AppConfig;
import com.gallabex.park.model.AppVer;
import com.gallabex.park.model.BaseModel;
import com.gallabex.park.model.Cemetery;
import com.gallabex.park.model.CityAreaRequest;
import com.gallabex.park.model.HomeModel;
import com.gallabex.park.model.HttpResponse;
import com.gallabex.park.model.Legend;
import com.gallabex.park.model.LoginRequest;
import com.gallabex.park.model.MissDetail;
import com.gallabex.park.model.MyCity;
import com.gallabex.park.model.MyDistrict;
import com.gallabex.park.model.MyProvince;
import com.gallabex.park.model.PageExt;
import com.gallabex.park.model.PayRequest;
import com.gallabex.park.model.User;
import com.gallabex.park.model.UserDeposit;
import com.gallabex.park.model.UserPhoneInfo;
import com.gallabex.park.model.WeixinPay;
import com.gallabex.park.pages.find.model.Category;
import com.gallabex.park.pages.find.model.GoodsSku;
import com.gallabex.park.pages.find.model.GoodsSpu;
import com.gallabex.park.pages.find.model.MapModel;
import com.gallabex.park.pages.find.model.MapTips;
import com.gallabex.park.pages.find.model.MemoirCategory;
import com.gallabex.park.pages.find.model.MemorialMiss;
import com.gallabex.park.pages.find.model.MissAddRequest;
import com.gallabex.park.pages.find.model.MissPageRequest;
import com.gallabex.park.pages.find.model.MissRequest;
import com.gallabex.park.pages.find.model.News;
import com.gallabex.park.pages.find.model.NewsRequest;
import com.gallabex.park.pages.find.model.OrderCreate;
import com.gallabex.park.pages.find.model.OrderInfo;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.find.model.SortPageExt;
import com.gallabex.park.pages.find.model.UserCenter;
import com.gallabex.park.pages.find.model.VolunteerRequest;
import com.gallabex.park.pages.life.model.Area;
import com.gallabex.park.pages.life.model.AreaRequest;
import com.gallabex.park.pages.life.model.Country;
import com.gallabex.park.pages.life.model.LifeStoryChapter;
import com.gallabex.park.pages.life.model.LifeStoryRequest;
import com.gallabex.park.pages.life.model.Memoir;
import com.gallabex.park.pages.life.model.MemoirChapter;
import com.gallabex.park.pages.life.model.MemoirChapterRequest;
import com.gallabex.park.pages.life.model.MemoirComment;
import com.gallabex.park.pages.life.model.MemoirCommentRequest;
import com.gallabex.park.pages.life.model.MemoirDetail;
import com.gallabex.park.pages.life.model.MemoirRequest;
import com.gallabex.park.pages.life.model.MemorialAuthResult;
import com.gallabex.park.pages.life.model.MemorialLinkWork;
import com.gallabex.park.pages.life.model.MemorialRelation;
import com.gallabex.park.pages.life.model.MemorialWill;
import com.gallabex.park.pages.life.model.MemorialWork;
import com.gallabex.park.pages.life.model.Remind;
import com.gallabex.park.pages.life.model.WillRequest;
import com.gallabex.park.pages.market.model.GoodsCategory;
import com.gallabex.park.pages.market.model.GoodsType;
import com.gallabex.park.pages.market.model.TradeDetail;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.pages.my.model.AuthRequest;
import com.gallabex.park.pages.my.model.DictBean;
import com.gallabex.park.pages.my.model.FlashTrade;
import com.gallabex.park.pages.my.model.FlashTradeRequest;
import com.gallabex.park.pages.my.model.HelpModel;
import com.gallabex.park.pages.my.model.InvitorInfo;
import com.gallabex.park.pages.my.model.LockBill;
import com.gallabex.park.pages.my.model.MemoLockerDetail;
import com.gallabex.park.pages.my.model.MyFriends;
import com.gallabex.park.pages.my.model.MyInvitorInfo;
import com.gallabex.park.pages.my.model.MyRank;
import com.gallabex.park.pages.my.model.PredictProfit;
import com.gallabex.park.pages.my.model.ProfitLog;
import com.gallabex.park.pages.my.model.ProfitRequest;
import com.gallabex.park.pages.my.model.ProfitStatistic;
import com.gallabex.park.pages.my.model.RegisterRequest;
import com.gallabex.park.pages.my.model.RelationRequest;
import com.gallabex.park.pages.my.model.RmbWithdrawTips;
import com.gallabex.park.pages.my.model.SmsRequest;
import com.gallabex.park.pages.my.model.Suggestion;
import com.gallabex.park.pages.my.model.TransferLog;
import com.gallabex.park.pages.my.model.TransferRequest;
import com.gallabex.park.pages.my.model.UserBag;
import com.gallabex.park.pages.my.model.WalletAddress;
import com.gallabex.park.pages.my.model.WalletType;
import com.gallabex.park.pages.my.model.WithdrawApply;
import com.gallabex.park.pages.my.model.WithdrawInfo;
import com.gallabex.park.pages.my.model.WithdrawTips;
import com.gallabex.park.pages.park.model.AuthGrade;
import com.gallabex.park.pages.park.model.BannerItem;
import com.gallabex.park.pages.park.model.CemeteryRequest;
import com.gallabex.park.pages.park.model.CommentRequest;
import com.gallabex.park.pages.park.model.GradeRequest;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.pages.park.model.MemorialAddress;
import com.gallabex.park.pages.park.model.MemorialComment;
import com.gallabex.park.pages.park.model.MemorialInfo;
import com.gallabex.park.pages.park.model.MemorialInfoRequest;
import com.gallabex.park.pages.park.model.MemorialPresent;
import com.gallabex.park.pages.park.model.MemorialReport;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.pages.park.model.MemoryInfo;
import com.gallabex.park.pages.park.model.Present;
import com.gallabex.park.pages.park.model.RedPacket;
import com.gallabex.park.pages.park.model.RedQuestion;
import com.gallabex.park.pages.park.model.RedRequest;
import com.gallabex.park.pages.park.model.SearchHistory;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.QRCodeEncoderUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 通用服务
 */
public class CommonService extends MainService {

    /**
     * Sends the caller's UserPhoneInfo and expects the same type back as the payload. Like every
     * request method in this class, it calls createService(CommonApi.class) again on each
     * invocation instead of reading a client from a field of its own. The unchecked suppression
     * silences the generic-type warnings raised by the createService and handleResponse chain when
     * its result is returned as the declared HttpResponse type.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<UserPhoneInfo>> userPhoneRegister(UserPhoneInfo userPhoneInfo){
        // The Observable is returned as handleResponse gives it. This method adds no scheduler and
        // no disposable registration, unlike createQrCode and countdown at the end of the class,
        // so any threading comes from handleResponse or from the caller.
        return handleResponse(createService(CommonApi.class).userPhoneRegister(userPhoneInfo));
    }

    /**
     * Takes a MemorialRequest and yields a list of Present. memorialMemoryPresent further down
     * takes a CommentRequest and yields one MemorialPresent, so the two are not the list and item
     * forms of the same request.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Present>>> memorialMemoryPresents(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialMemoryPresents(memorialRequest));
    }

    /**
     * The request is a plain BaseModel, so this method sets nothing version-specific. The AppVer
     * payload is whatever the endpoint returns for that base request.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<AppVer>> appUpdate(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).appUpdate(baseModel));
    }

    /**
     * Of the three profit calls here, only this one sends a request type of its own,
     * ProfitRequest. profitTypeList and profitStatistic pass a bare BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<ProfitLog>>> profitDetailList(ProfitRequest profitRequest){
        return handleResponse(createService(CommonApi.class).profitDetailList(profitRequest));
    }

    /**
     * DictBean entries come back as a list. The BaseModel argument adds no endpoint-specific
     * fields.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<DictBean>>> profitTypeList(BaseModel model){
        return handleResponse(createService(CommonApi.class).profitTypeList(model));
    }

    /**
     * Returns one ProfitStatistic object rather than a list, so the caller reads the totals
     * straight from the payload.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<ProfitStatistic>> profitStatistic(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).profitStatistic(baseModel));
    }

    /**
     * Edits with a MemorialRequest and reports only a Boolean, so a caller that needs the edited
     * state has to fetch it again through another call.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> myMemorialAuthEdit(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).myMemorialAuthEdit(memorialRequest));
    }

    /**
     * Both this call and managedMemorialAuthAdd take a bare BaseModel. This one yields a
     * MemorialAuthResult object, while the add call below yields only a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialAuthResult>> managedMemorialHasAddAuth(BaseModel model){
        return handleResponse(createService(CommonApi.class).managedMemorialHasAddAuth(model));
    }

    /**
     * The Boolean payload is the only outcome this method exposes for the add.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> managedMemorialAuthAdd(BaseModel model){
        return handleResponse(createService(CommonApi.class).managedMemorialAuthAdd(model));
    }

    /**
     * Needs no request fields beyond BaseModel. mineRedPacket, next, requires a RedRequest
     * instead.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<RedQuestion>> mineQuestion(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).mineQuestion(simpleRequest));
    }

    /**
     * RedRequest is the only request type in this class used for RedPacket results.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<RedPacket>> mineRedPacket(RedRequest redRequest){
        return handleResponse(createService(CommonApi.class).mineRedPacket(redRequest));
    }

    /**
     * The same NewsRequest type drives newsActivity, newsCooperation and newsDetail. The first two
     * return lists of News.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<News>>> newsActivity(NewsRequest newsRequest){
        return handleResponse(createService(CommonApi.class).newsActivity(newsRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<News>>> newsCooperation(NewsRequest newsRequest){
        return handleResponse(createService(CommonApi.class).newsCooperation(newsRequest));
    }

    /**
     * Reuses NewsRequest but returns a single News rather than a list, so the element type of the
     * two list calls matches this detail payload.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<News>> newsDetail(NewsRequest simpleRequest){
        return handleResponse(createService(CommonApi.class).newsDetail(simpleRequest));
    }

    /**
     * The add, detail, modify and remove calls for life-story chapters all take a LifeStoryRequest
     * and all return a LifeStoryChapter. One request object can therefore be reused across the
     * four, changing only the fields each endpoint reads.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterAdd(LifeStoryRequest lifeStoryRequest){
        return handleResponse(createService(CommonApi.class).memorialLifeStoryChapterAdd(lifeStoryRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterDetail(LifeStoryRequest lifeStoryRequest){
        return handleResponse(createService(CommonApi.class).memorialLifeStoryChapterDetail(lifeStoryRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterModify(LifeStoryRequest lifeStoryRequest){
        return handleResponse(createService(CommonApi.class).memorialLifeStoryChapterModify(lifeStoryRequest));
    }

    /**
     * Even the remove call returns a LifeStoryChapter payload rather than a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterRemove(LifeStoryRequest lifeStoryRequest){
        return handleResponse(createService(CommonApi.class).memorialLifeStoryChapterRemove(lifeStoryRequest));
    }

    /**
     * The list call shares LifeStoryRequest with the single-chapter calls above. Its elements are
     * the same LifeStoryChapter type, so an item from this list can be shown with the same code as
     * a detail result.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<LifeStoryChapter>>> memorialLifeStoryList(LifeStoryRequest lifeStoryRequest){
        return handleResponse(createService(CommonApi.class).memorialLifeStoryList(lifeStoryRequest));
    }

    /**
     * The city, district and province lookups all take a CityAreaRequest and differ only in the
     * element type of the returned list.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MyCity>>> queryCityList(CityAreaRequest cityAreaRequest){
        return handleResponse(createService(CommonApi.class).queryCityList(cityAreaRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MyDistrict>>> queryDistrictList(CityAreaRequest cityAreaRequest){
        return handleResponse(createService(CommonApi.class).queryDistrictList(cityAreaRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MyProvince>>> queryProvinceList(CityAreaRequest cityAreaRequest){
        return handleResponse(createService(CommonApi.class).queryProvinceList(cityAreaRequest));
    }

    /**
     * Checking and sending a code both use SmsRequest and both return only a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> checkValidateCode(SmsRequest smsRequest){
        return handleResponse(createService(CommonApi.class).checkValidateCode(smsRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> sendValidateCode(SmsRequest smsRequest){
        return handleResponse(createService(CommonApi.class).sendValidateCode(smsRequest));
    }

    /**
     * The add, agree and disagree calls for relations take a RelationRequest and return a
     * MemorialRelation.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialRelation>> memorialRelationAdd(RelationRequest relationRequest){
        return handleResponse(createService(CommonApi.class).memorialRelationAdd(relationRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialRelation>> memorialRelationAgree(RelationRequest relationRequest){
        return handleResponse(createService(CommonApi.class).memorialRelationAgree(relationRequest));
    }

    /**
     * Callers use the spelling memorialRealtionDisagree, while the method forwards to
     * CommonApi.memorialRelationDisagree. A search for one spelling finds only one side of the
     * pair.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialRelation>> memorialRealtionDisagree(RelationRequest relationRequest){
        return handleResponse(createService(CommonApi.class).memorialRelationDisagree(relationRequest));
    }

    /**
     * Unlike the three relation actions above, the list takes a MemorialRequest rather than a
     * RelationRequest.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemorialRelation>>> memorialRelationList(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialRelationList(memorialRequest));
    }

    /**
     * Reads the caller's MemorialInfo from a bare BaseModel. myMemorialEdit, next, returns the
     * same type after an edit.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialInfo>> myMemorial(BaseModel model){
        return handleResponse(createService(CommonApi.class).myMemorial(model));
    }

    /**
     * Sends a MemorialInfoRequest and receives a full MemorialInfo, the same payload type as
     * myMemorial. A caller can use the result in place of a fresh read.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialInfo>> myMemorialEdit(MemorialInfoRequest memorialInfoRequest){
        return handleResponse(createService(CommonApi.class).myMemorialEdit(memorialInfoRequest));
    }

    /**
     * Takes a CommentRequest even though the result is a MemorialPresent.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialPresent>> memorialMemoryPresent(CommentRequest commentRequest){
        return handleResponse(createService(CommonApi.class).memorialMemoryPresent(commentRequest));
    }

    /**
     * MemorialRequest in, one MemoryInfo object out.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoryInfo>> memoryMemorial(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memoryMemorial(memorialRequest));
    }

    /**
     * Returns a list of the same MemorialInfo type that myMemorial returns for one item.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemorialInfo>>> managedMemorial(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).managedMemorial(baseModel));
    }

    /**
     * Sends an OrderCreate and receives an OrderInfo, the same element type that queryOrderList
     * returns.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<OrderInfo>> createOrder(OrderCreate orderRequest){
        return handleResponse(createService(CommonApi.class).createOrder(orderRequest));
    }

    /**
     * The payload is typed as BaseModel, so callers see only BaseModel's members unless they cast.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<BaseModel>> queryOrderDetail(BaseModel baseRequest){
        return handleResponse(createService(CommonApi.class).queryOrderDetail(baseRequest));
    }

    /**
     * queryGoodsCategory yields Category objects, and queryGoodsList accepts a Category as its
     * request. An item from the first result can be passed straight to the second call.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Category>>> queryGoodsCategory(BaseModel baseRequest){
        return handleResponse(createService(CommonApi.class).queryGoodsCategory(baseRequest));
    }

    /**
     * Each GoodsSpu in this result is itself a valid request for queryGoodsSku, which completes
     * the chain category, then goods, then SKUs.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<GoodsSpu>>> queryGoodsList(Category category){
        return handleResponse(createService(CommonApi.class).queryGoodsList(category));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<GoodsSku>>> queryGoodsSku(GoodsSpu goodsSpu){
        return handleResponse(createService(CommonApi.class).queryGoodsSku(goodsSpu));
    }

    /**
     * Takes a PageExt for paging and returns a list of OrderInfo.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<OrderInfo>>> queryOrderList(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryOrderList(keywordPageExt));
    }

    /**
     * The four index calls take a bare BaseModel. The banner call returns a list, queryIndexInfo
     * returns a HomeModel, and the hot-memorial and top-cemetery calls return a payload typed only
     * as BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<BannerItem>>> queryIndexBanner(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).queryIndexBanner(simpleRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<BaseModel>> queryIndexHotMemorials(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).queryIndexHotMemorials(simpleRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<HomeModel>> queryIndexInfo(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).queryIndexInfo(simpleRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<BaseModel>> queryIndexTopCemetery(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).queryIndexTopCemetery(simpleRequest));
    }

    /**
     * Paged through a MissPageRequest. addMiss, next, returns a MissDetail, the element type of
     * this list, so a new entry can be added to a shown list without another fetch.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MissDetail>>> queryMissList(MissPageRequest keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryMissList(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MissDetail>> addMiss(MissAddRequest missAddRequest){
        return handleResponse(createService(CommonApi.class).addMiss(missAddRequest));
    }

    /**
     * agreeMiss, addMissComment, removeMissComment and updateMissUserCenter all take a
     * MissRequest. They differ in payload: a Boolean, a MemorialMiss, a Boolean and a UserCenter.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> agreeMiss(MissRequest missRequest){
        return handleResponse(createService(CommonApi.class).agreeMiss(missRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialMiss>> addMissComment(MissRequest missRequest){
        return handleResponse(createService(CommonApi.class).addMissComment(missRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> removeMissComment(MissRequest missRequest){
        return handleResponse(createService(CommonApi.class).removeMissComment(missRequest));
    }

    /**
     * Returns the same UserCenter type as queryMissUserCenter below, so an update result can
     * replace a previously queried one.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<UserCenter>> updateMissUserCenter(MissRequest missRequest){
        return handleResponse(createService(CommonApi.class).updateMissUserCenter(missRequest));
    }

    /**
     * The only request method here that does not pass its argument straight through: the File is
     * first wrapped as a multipart part.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<String>> uploadImage(File file){
        // filesToMultipartBodyPart runs while this method executes, before anything subscribes, so
        // a null file throws here instead of arriving as an error in the stream.
        return handleResponse(createService(CommonApi.class).uploadImage(filesToMultipartBodyPart(file)));
    }

    /**
     * AreaRequest narrows the area list. commonCountries, next, needs only a BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Area>>> commonArea(AreaRequest areaRequest){
        return handleResponse(createService(CommonApi.class).commonArea(areaRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Country>>> commonCountries(BaseModel baseRequest){
        return handleResponse(createService(CommonApi.class).commonCountries(baseRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<UserCenter>> queryMissUserCenter(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).queryMissUserCenter(simpleRequest));
    }

    /**
     * Sends a LoginRequest and receives a User. userUnregister further down reuses LoginRequest
     * but returns a String.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<User>> login(LoginRequest loginRequest){
        return handleResponse(createService(CommonApi.class).login(loginRequest));
    }

    /**
     * Returns a list of UserBag for a bare BaseModel request.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<UserBag>>> queryUserBag(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).queryUserBag(simpleRequest));
    }

    /**
     * userCertification and userCertification2 both take an AuthRequest and return a Boolean, but
     * each forwards to its own CommonApi method.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> userCertification(AuthRequest authRequest){
        return handleResponse(createService(CommonApi.class).userCertification(authRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> userCertification2(AuthRequest authRequest){
        return handleResponse(createService(CommonApi.class).userCertification2(authRequest));
    }

    /**
     * Returns MyInvitorInfo from a PageExt. queryUserInviteInfo further down returns the same type
     * from a bare BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MyInvitorInfo>> userMyInvitor(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).userMyInvitor(keywordPageExt));
    }

    /**
     * Shares RegisterRequest with userRegister but yields only a Boolean rather than a User.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> userPasswdReset(RegisterRequest registerRequest){
        return handleResponse(createService(CommonApi.class).userPasswdReset(registerRequest));
    }

    /**
     * Returns the same User type as login and queryUserInfo.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<User>> userRegister(RegisterRequest registerRequest){
        return handleResponse(createService(CommonApi.class).userRegister(registerRequest));
    }

    /**
     * The apply, confirm and reject calls for relations all take a RelationRequest and return a
     * Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> userRelationApply(RelationRequest relationRequest){
        return handleResponse(createService(CommonApi.class).userRelationApply(relationRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> userRelationsConfirm(RelationRequest relationRequest){
        return handleResponse(createService(CommonApi.class).userRelationsConfirm(relationRequest));
    }

    /**
     * Paged with a KeywordPageExt and returns one MyFriends object rather than a list.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MyFriends>> userRelationsList(KeywordPageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).userRelationsList(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> userRelationsReject(RelationRequest relationRequest){
        return handleResponse(createService(CommonApi.class).userRelationsReject(relationRequest));
    }

    /**
     * Uses the same KeywordPageExt as userRelationsList but yields a single SimpleUserInfo, not a
     * list.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<SimpleUserInfo>> userUniqueSearch(KeywordPageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).userUniqueSearch(keywordPageExt));
    }

    /**
     * Reads the User with a BaseModel. updateUserInfo, next, sends a full User and receives a User
     * back.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<User>> queryUserInfo(BaseModel baseRequest){
        return handleResponse(createService(CommonApi.class).queryUserInfo(baseRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<User>> updateUserInfo(User userInfo){
        return handleResponse(createService(CommonApi.class).updateUserInfo(userInfo));
    }

    /**
     * VolunteerRequest in, Boolean out. queryVolunteerList returns SimpleUserInfo items paged by
     * PageExt.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> applyVolunteer(VolunteerRequest volunteerRequest){
        return handleResponse(createService(CommonApi.class).applyVolunteer(volunteerRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<SimpleUserInfo>>> queryVolunteerList(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryVolunteerList(keywordPageExt));
    }

    /**
     * queryWalletDeposit returns one UserDeposit. The two log queries after it page with PageExt
     * and return ProfitLog and TransferLog lists.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<UserDeposit>> queryWalletDeposit(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).queryWalletDeposit(simpleRequest));
    }

    /**
     * Its element type is ProfitLog, the same as profitDetailList, so both lists can share row
     * handling.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<ProfitLog>>> queryWalletDepositYuanLog(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryWalletDepositYuanLog(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<TransferLog>>> queryWalletDepositTransferLog(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryWalletDepositTransferLog(keywordPageExt));
    }

    /**
     * PayRequest in, WeixinPay payload out. Nothing in this class uses the payload further.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<WeixinPay>> prepayWeiXin(PayRequest payRequest){
        return handleResponse(createService(CommonApi.class).prepayWeiXin(payRequest));
    }

    /**
     * queryAllMemo, queryMemoArea and queryMemoRelation all take a PageExt and all return one
     * MyRank.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MyRank>> queryAllMemo(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryAllMemo(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MyRank>> queryMemoArea(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryMemoArea(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MyRank>> queryMemoRelation(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryMemoRelation(keywordPageExt));
    }

    /**
     * queryChineseFamous, queryRankStar and queryRankWorldwide share PageExt in and a
     * SimpleMemorial list out.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<SimpleMemorial>>> queryChineseFamous(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryChineseFamous(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<SimpleMemorial>>> queryRankStar(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryRankStar(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<SimpleMemorial>>> queryRankWorldwide(PageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).queryRankWorldwide(keywordPageExt));
    }

    /**
     * Returns SearchHistory entries from a bare BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<SearchHistory>>> hotSearch(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).hotSearch(baseModel));
    }

    /**
     * keywordSearch and keywordAndCemeteryId both take a KeywordPageExt and return SimpleMemorial
     * lists.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<SimpleMemorial>>> keywordSearch(KeywordPageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).keywordSearch(keywordPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<SimpleMemorial>>> keywordAndCemeteryId(KeywordPageExt keywordPageExt){
        return handleResponse(createService(CommonApi.class).keywordAndCemeteryId(keywordPageExt));
    }

    /**
     * The memoir calls that take a MemoirRequest split by result: addMemoir and updateMemoir
     * return a Memoir, deleteMemoir a Boolean, detailMemoir a MemoirDetail, and the chapter add,
     * delete, detail and update calls a MemoirChapter.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Memoir>> addMemoir(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).addMemoir(memoirRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirChapter>> addMemoirChapter(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).addMemoirChapter(memoirRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirChapter>> deleteMemoirChapter(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).deleteMemoirChapter(memoirRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirChapter>> detailMemoirChapter(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).detailMemoirChapter(memoirRequest));
    }

    /**
     * readMemoirChapter, chapterReadNext and chapterReadPre take a MemoirChapterRequest instead of
     * a MemoirRequest. All three return a MemoirChapter.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirChapter>> readMemoirChapter(MemoirChapterRequest memoirChapterRequest){
        return handleResponse(createService(CommonApi.class).readMemoirChapter(memoirChapterRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirChapter>> chapterReadNext(MemoirChapterRequest memoirChapterRequest){
        return handleResponse(createService(CommonApi.class).chapterReadNext(memoirChapterRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirChapter>> chapterReadPre(MemoirChapterRequest memoirChapterRequest){
        return handleResponse(createService(CommonApi.class).chapterReadPre(memoirChapterRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirChapter>> updateMemoirChapter(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).updateMemoirChapter(memoirRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> deleteMemoir(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).deleteMemoir(memoirRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirDetail>> detailMemoir(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).detailMemoir(memoirRequest));
    }

    /**
     * myMemoir needs only a BaseModel, while searchMemoir pages and sorts through a SortPageExt.
     * Both return Memoir lists.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Memoir>>> myMemoir(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).myMemoir(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Memoir>>> searchMemoir(SortPageExt sortPageExt){
        return handleResponse(createService(CommonApi.class).searchMemoir(sortPageExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Memoir>> updateMemoir(MemoirRequest memoirRequest){
        return handleResponse(createService(CommonApi.class).updateMemoir(memoirRequest));
    }

    /**
     * The add, list and remove calls for memoir comments share MemoirCommentRequest. Remove
     * returns the MemoirComment rather than a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirComment>> memoirAddComment(MemoirCommentRequest memoirCommentRequest){
        return handleResponse(createService(CommonApi.class).memoirAddComment(memoirCommentRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemoirComment>>> memoirCommentList(MemoirCommentRequest memoirCommentRequest){
        return handleResponse(createService(CommonApi.class).memoirCommentList(memoirCommentRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoirComment>> memoirRemoveComment(MemoirCommentRequest memoirCommentRequest){
        return handleResponse(createService(CommonApi.class).memoirRemoveComment(memoirCommentRequest));
    }

    /**
     * memorialWillAdd and memorialWillUpdate take a WillRequest, and memorialMyWill takes a
     * BaseModel. All three return a MemorialWill.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWill>> memorialWillAdd(WillRequest willRequest){
        return handleResponse(createService(CommonApi.class).memorialWillAdd(willRequest));
    }

    /**
     * memorialUpgradePrice returns a Cemetery, and memorialUpdate returns a Boolean, both from a
     * CemeteryRequest.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Cemetery>> memorialUpgradePrice(CemeteryRequest cemeteryRequest){
        return handleResponse(createService(CommonApi.class).memorialUpgradePrice(cemeteryRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialUpdate(CemeteryRequest cemeteryRequest){
        return handleResponse(createService(CommonApi.class).memorialUpdate(cemeteryRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWill>> memorialWillUpdate(WillRequest willRequest){
        return handleResponse(createService(CommonApi.class).memorialWillUpdate(willRequest));
    }

    /**
     * Returns MemorialWork items from a MemorialRequest, the same element type as
     * memorialWorkLinkList.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemorialWork>>> memorialWorkList(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialWorkList(memorialRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWill>> memorialMyWill(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).memorialMyWill(baseModel));
    }

    /**
     * The child and legend lookups both take a CemeteryRequest, which the parameter names call
     * keywordExt.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Cemetery>>> queryCemeteryChild(CemeteryRequest keywordExt){
        return handleResponse(createService(CommonApi.class).queryCemeteryChild(keywordExt));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Legend>>> queryCemeteryLegends(CemeteryRequest keywordExt){
        return handleResponse(createService(CommonApi.class).queryCemeteryLegends(keywordExt));
    }

    /**
     * Reads a MemorialAddress with a MemorialRequest. memorialAddressEdit, next, sends a
     * MemorialAddress itself and receives one back.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialAddress>> queryMemorialAddress(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).queryMemorialAddress(memorialRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialAddress>> memorialAddressEdit(MemorialAddress memorialAddress){
        return handleResponse(createService(CommonApi.class).memorialAddressEdit(memorialAddress));
    }

    /**
     * The attention and attention-cancel calls share MemorialRequest and return only a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialAttention(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialAttention(memorialRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialAttentionCancel(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialAttentionCancel(memorialRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialInfo>> memorialDetail(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialDetail(memorialRequest));
    }

    /**
     * GradeRequest in, Boolean out. memorialGrades returns AuthGrade entries for a bare BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialGradeUpgrade(GradeRequest gradeRequest){
        return handleResponse(createService(CommonApi.class).memorialGradeUpgrade(gradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<AuthGrade>>> memorialGrades(BaseModel baseRequest){
        return handleResponse(createService(CommonApi.class).memorialGrades(baseRequest));
    }

    /**
     * Returns MemorialInfo items, the same type as memorialDetail and managedMemorial.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemorialInfo>>> memorialAttentionList(BaseModel simpleRequest) {
        return handleResponse(createService(CommonApi.class).memorialAttentionList(simpleRequest));
    }

    /**
     * The add, clear, list, report and memorialReport calls for comments all take a
     * CommentRequest. Only the list returns MemorialComment items, and memorialReport returns a
     * MemorialReport.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialCommentAdd(CommentRequest commentRequest){
        return handleResponse(createService(CommonApi.class).memorialCommentAdd(commentRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialCommentClear(CommentRequest commentRequest){
        return handleResponse(createService(CommonApi.class).memorialCommentClear(commentRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemorialComment>>> queryMemorialCommentList(CommentRequest commentRequest){
        return handleResponse(createService(CommonApi.class).queryMemorialCommentList(commentRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialCommentReport(CommentRequest commentRequest){
        return handleResponse(createService(CommonApi.class).memorialCommentReport(commentRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialReport>> memorialReport(CommentRequest commentRequest){
        return handleResponse(createService(CommonApi.class).memorialReport(commentRequest));
    }

    /**
     * The add, report and update calls for work links send a MemorialLinkWork. The delete and
     * detail calls send a MemorialWork. Add, detail and update return a MemorialWork.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWork>> memorialWorkLinkAdd(MemorialLinkWork memorialLinkWork){
        return handleResponse(createService(CommonApi.class).memorialWorkLinkAdd(memorialLinkWork));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialWorkLinkDelete(MemorialWork memorialWork){
        return handleResponse(createService(CommonApi.class).memorialWorkLinkDelete(memorialWork));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWork>> memorialWorkLinkDetail(MemorialWork memorialWork){
        return handleResponse(createService(CommonApi.class).memorialWorkLinkDetail(memorialWork));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemorialWork>>> memorialWorkLinkList(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialWorkLinkList(memorialRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialWorkLinkReport(MemorialLinkWork memorialLinkWork){
        return handleResponse(createService(CommonApi.class).memorialWorkLinkReport(memorialLinkWork));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWork>> memorialWorkLinkUpdate(MemorialLinkWork memorialLinkWork){
        return handleResponse(createService(CommonApi.class).memorialWorkLinkUpdate(memorialLinkWork));
    }

    /**
     * Pages with PageExt, unlike memorialWorkLinkList, which takes a MemorialRequest.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemorialWork>>> memorialWorkMyLinks(PageExt keywordExt){
        return handleResponse(createService(CommonApi.class).memorialWorkMyLinks(keywordExt));
    }

    /**
     * Sends a TransferRequest, which the parameter name calls transferLog, and returns only a
     * Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> depositTransfer(TransferRequest transferLog){
        return handleResponse(createService(CommonApi.class).depositTransfer(transferLog));
    }

    /**
     * All five flash-trade calls take a FlashTradeRequest. The two list calls return FlashTrade
     * lists, publish returns one FlashTrade, and the trade and cancel calls return a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<FlashTrade>>> flashTradeList(FlashTradeRequest flashTradeRequest){
        return handleResponse(createService(CommonApi.class).flashTradeList(flashTradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<FlashTrade>>> myFlashTradeList(FlashTradeRequest flashTradeRequest){
        return handleResponse(createService(CommonApi.class).myFlashTradeList(flashTradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<FlashTrade>> flashTradePublish(FlashTradeRequest flashTradeRequest){
        return handleResponse(createService(CommonApi.class).flashTradePublish(flashTradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> flashTradeTrade(FlashTradeRequest flashTradeRequest){
        return handleResponse(createService(CommonApi.class).flashTradeTrade(flashTradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> flashTradeCancel(FlashTradeRequest flashTradeRequest){
        return handleResponse(createService(CommonApi.class).flashTradeCancel(flashTradeRequest));
    }

    /**
     * lockMemoLocker, predictMemoLockerProfit and withdrawMemoLockerProfit all take a LockBill.
     * Their results differ: a MemoLockerDetail, a PredictProfit and a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemoLockerDetail>> lockMemoLocker(LockBill lockBill){
        return handleResponse(createService(CommonApi.class).lockMemoLocker(lockBill));
    }

    /**
     * Returns the MemoLockerDetail list for a bare BaseModel, the same type that lockMemoLocker
     * returns for one item.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemoLockerDetail>>> mineMemoLocker(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).mineMemoLocker(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<PredictProfit>> predictMemoLockerProfit(LockBill lockBill){
        return handleResponse(createService(CommonApi.class).predictMemoLockerProfit(lockBill));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> withdrawMemoLockerProfit(LockBill lockBill){
        return handleResponse(createService(CommonApi.class).withdrawMemoLockerProfit(lockBill));
    }

    /**
     * Returns HelpModel entries for a bare BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<HelpModel>>> commonHelp(BaseModel baseRequest){
        return handleResponse(createService(CommonApi.class).commonHelp(baseRequest));
    }

    /**
     * The wallet-address calls other than the list send a WalletAddress as the request. The add,
     * auth, detail and edit calls return a WalletAddress, and remove returns a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<WalletAddress>>> walletAddressList(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).walletAddressList(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<WalletAddress>> walletAddressAdd(WalletAddress walletAddressRequest){
        return handleResponse(createService(CommonApi.class).walletAddressAdd(walletAddressRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<WalletAddress>> walletAddressAuth(WalletAddress walletAddressRequest){
        return handleResponse(createService(CommonApi.class).walletAddressAuth(walletAddressRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<WalletAddress>> walletAddressDetail(WalletAddress walletAddressRequest){
        return handleResponse(createService(CommonApi.class).walletAddressDetail(walletAddressRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<WalletAddress>> walletAddressEdit(WalletAddress walletAddressRequest){
        return handleResponse(createService(CommonApi.class).walletAddressEdit(walletAddressRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> walletAddressRemove(WalletAddress walletAddressRequest){
        return handleResponse(createService(CommonApi.class).walletAddressRemove(walletAddressRequest));
    }

    /**
     * Returns WalletType entries for a bare BaseModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<WalletType>>> walletTypeList(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).walletTypeList(baseModel));
    }

    /**
     * The payload is an Integer rather than a Boolean, so callers compare values instead of
     * testing true or false.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Integer>> flashTradeAuth(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).flashTradeAuth(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MyInvitorInfo>> queryUserInviteInfo(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).queryUserInviteInfo(baseModel));
    }

    /**
     * Pages the invite list with PageExt and returns InvitorInfo items.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<InvitorInfo>>> queryUserInviteList(PageExt keywordExt){
        return handleResponse(createService(CommonApi.class).queryUserInviteList(keywordExt));
    }

    /**
     * The payload is a bare String.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<String>> gameLink(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).gameLink(baseModel));
    }

    /**
     * The suggestion list uses a BaseModel. suggestionDetail and suggestion send a Suggestion and
     * receive one back.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Suggestion>>> suggestionList(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).suggestionList(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Suggestion>> suggestionDetail(Suggestion suggestion){
        return handleResponse(createService(CommonApi.class).suggestionDetail(suggestion));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Suggestion>> suggestion(Suggestion suggestion){
        return handleResponse(createService(CommonApi.class).suggestion(suggestion));
    }

    /**
     * mapTips reads a MapTips list from a BaseModel. mapAdd sends a MapModel and receives a
     * MapModel.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MapTips>>> mapTips(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).mapTips(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MapModel>> mapAdd(MapModel mapModel){
        return handleResponse(createService(CommonApi.class).mapAdd(mapModel));
    }

    /**
     * The payload is declared as the concrete ArrayList<String> rather than List, unlike the other
     * list-returning calls here.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<ArrayList<String>>> inviteShare(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).inviteShare(baseModel));
    }

    /**
     * The Remind calls other than the list send a Remind and receive a Remind. This includes
     * remindRemove.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Remind>>> remindList(BaseModel baseModel) {
        return handleResponse(createService(CommonApi.class).remindList(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Remind>> remindDetail(Remind remind){
        return handleResponse(createService(CommonApi.class).remindDetail(remind));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Remind>> remindAdd(Remind remind) {
        return handleResponse(createService(CommonApi.class).remindAdd(remind));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Remind>> remindModify(Remind remind){
        return handleResponse(createService(CommonApi.class).remindModify(remind));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Remind>> remindRemove(Remind remind){
        return handleResponse(createService(CommonApi.class).remindRemove(remind));
    }

    /**
     * Returns only a Boolean for a bare BaseModel request.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> userPrecertify(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).userPrecertify(baseModel));
    }

    /**
     * memorialWorkShowAgree sends a MemorialWork. The next and previous calls need only a
     * BaseModel and return a MemorialWork.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> memorialWorkShowAgree(MemorialWork memorialWork){
        return handleResponse(createService(CommonApi.class).memorialWorkShowAgree(memorialWork));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWork>> memorialWorkShowNext(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).memorialWorkShowNext(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<MemorialWork>> memorialWorkShowPre(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).memorialWorkShowPre(baseModel));
    }

    /**
     * tradeTradeHistory takes a TradeRequest, while memorialTrade takes a MemorialRequest. Both
     * return TradeInfo lists.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<TradeInfo>>> tradeTradeHistory(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeTradeHistory(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<TradeInfo>>> memorialTrade(MemorialRequest memorialRequest){
        return handleResponse(createService(CommonApi.class).memorialTrade(memorialRequest));
    }

    /**
     * rmbWithdrawTips returns one RmbWithdrawTips object, while withdrawTips further down returns
     * a list of WithdrawTips.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<RmbWithdrawTips>> rmbWithdrawTips(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).rmbWithdrawTips(baseModel));
    }

    /**
     * Returns only a Boolean for a bare BaseModel request.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<Boolean>> managedMemorialEmptyMemorial(BaseModel simpleRequest){
        return handleResponse(createService(CommonApi.class).managedMemorialEmptyMemorial(simpleRequest));
    }

    /**
     * Goods types need only a BaseModel. Goods categories and goods lists take a TradeRequest, and
     * tradeMarketMyGoods pages with PageExt.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<GoodsType>>> tradeMarketGoodsType(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).tradeMarketGoodsType(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<GoodsCategory>>> tradeMarketGoodsCategory(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeMarketGoodsCategory(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<TradeInfo>>> tradeMarketGoodsList(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeMarketGoodsList(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<TradeInfo>>> tradeMarketMyGoods(PageExt page){
        return handleResponse(createService(CommonApi.class).tradeMarketMyGoods(page));
    }

    /**
     * Reuses LoginRequest, the same request type as login, but its payload is a String rather than
     * a User.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<String>> userUnregister(LoginRequest loginRequest){
        return handleResponse(createService(CommonApi.class).userUnregister(loginRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<WithdrawTips>>> withdrawTips(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).withdrawTips(baseModel));
    }

    /**
     * Sends a WithdrawApply and receives a WithdrawInfo.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<WithdrawInfo>> rmbWithdrawApply(WithdrawApply withdrawApply){
        return handleResponse(createService(CommonApi.class).rmbWithdrawApply(withdrawApply));
    }

    /**
     * tradeDetail returns a TradeDetail, and the other TradeRequest calls after it return
     * TradeInfo, either a list or a single item. tradeTips, the exception, takes a BaseModel and
     * returns a String.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<TradeDetail>> tradeDetail(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeDetail(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<TradeInfo>>> tradeMarketTradeList(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeMarketTradeList(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<String>> tradeTips(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).tradeTips(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<TradeInfo>> tradeCancel(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeCancel(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<TradeInfo>> tradePublish(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradePublish(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<TradeInfo>> tradeBuy(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeBuy(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<TradeInfo>> tradeBuyOrderPublish(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeBuyOrderPublish(tradeRequest));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<TradeInfo>> tradeBuyOrderSell(TradeRequest tradeRequest){
        return handleResponse(createService(CommonApi.class).tradeBuyOrderSell(tradeRequest));
    }

    /**
     * appConfig reads an AppConfig from a bare BaseModel. commonConfig sends an AppConfig as its
     * own request and returns another.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<AppConfig>> appConfig(BaseModel baseModel){
        return handleResponse(createService(CommonApi.class).appConfig(baseModel));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<AppConfig>> commonConfig(AppConfig appConfig){
        return handleResponse(createService(CommonApi.class).commonConfig(appConfig));
    }

    /**
     * memoirCategory takes a MemoirCategory, while memoirSearchByFamilyTreeCategory takes the
     * Category type from the goods calls, not a MemoirCategory.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<MemoirCategory>>> memoirCategory(MemoirCategory category){
        return handleResponse(createService(CommonApi.class).memoirCategory(category));
    }

    @SuppressWarnings("unchecked")
    public Observable<HttpResponse<List<Memoir>>> memoirSearchByFamilyTreeCategory(Category category){
        return handleResponse(createService(CommonApi.class).memoirSearchByFamilyTreeCategory(category));
    }

    /**
     * Encodes the text in the map step, which runs on whichever thread subscribes, because no
     * subscribeOn is applied. observeOn moves only the delivery of the Bitmap to the main thread.
     */
    public Observable<Bitmap> createQrCode(final String shareUrl) {
        // RxJava's just rejects a null value, so a null shareUrl throws while this chain is being
        // built.
        return Observable.just(shareUrl)
                .map(url -> createQRCodeBitmap(url))
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The lambda ignores its argument and encodes the captured content, which is the same value
     * that just emits. The launcher bitmap is passed through unchanged.
     */
    public Observable<Bitmap> createQrCode(String content, final Bitmap launcherBitmap) {
        return Observable.just(content)
                .map(shareUrl -> createQRCodeBitmap(content, launcherBitmap))
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates with a null launcher bitmap, so both public overloads reach the same two-argument
     * encoder.
     */
    private Bitmap createQRCodeBitmap(String content) {
        return createQRCodeBitmap(content, null);
    }

    /**
     * Each call sets the error-correction hint before encoding. The encode that follows therefore
     * reads level H from the map.
     */
    private Bitmap createQRCodeBitmap(String content, Bitmap launcherBitmap) {
        // HINTS is reached through the class, so this put writes into a static map and the setting
        // is not local to this call. Level H is ZXing's highest error-correction level.
        QRCodeEncoderUtils.HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The side length is 750 dp converted to pixels by DisplayUtil. 0xff000000 is the ARGB
        // value for opaque black.
        return QRCodeEncoderUtils.syncEncodeQRCode(content, DisplayUtil.dp2px(750.0F), 0xff000000, launcherBitmap);
    }

    private static MultipartBody.Part filesToMultipartBodyPart(File files) {
        // OkHttp's RequestBody.create(MediaType, File) does not read the file here. Its bytes are
        // read when the request body is written, and a null file throws at this point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files);
        // The part is sent under the form field name "image", with the file's own name as the
        // filename.
        return MultipartBody.Part.createFormData("image", files.getName(), requestBody);
    }

    /**
     * With time = 3, the ticks 0, 1, 2 and 3 map to 3, 2, 1 and 0, and the stream completes after
     * those four values. With time = 0, only the single value 0 is emitted.
     */
    public Observable<Long> countdown(int time) {
        // The initial delay is 0, so the first value, time itself, arrives immediately instead of
        // after one second. take(time + 1) caps the stream at time + 1 ticks, and each tick's
        // index is subtracted from time to count downward. The timer in takeUntil fires one
        // second after the last tick, so the final 0 is delivered before it.
        // take(time + 1) keeps the count bounded either way. take rejects a negative
        // count, so a time below -1 throws while the chain is being built. A time of
        // Integer.MAX_VALUE overflows time + 1 into a negative count and also throws. Results are
        // observed on the Android main thread, so subscribers can update views from onNext.
        return Observable.interval(0,1, TimeUnit.SECONDS)
                .take(time + 1)
                .takeUntil(Observable.timer(time + 1, TimeUnit.SECONDS))
                .map(increase -> time - increase)
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
