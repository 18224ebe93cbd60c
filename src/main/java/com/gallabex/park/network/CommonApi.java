/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method binds one POST
 * path, relative to the base URL of the Retrofit instance that creates it, to an argument and to
 * an RxJava Observable of HttpResponse that wraps the typed result. All but one method send that
 * argument as the JSON-style body produced by the converter the Retrofit instance registers;
 * uploadImage sends a multipart part instead. Nothing here holds state. A request goes out only
 * when a caller subscribes to the returned Observable, and each new subscription repeats the call.
 * Any ordering between calls is left to the callers and the server.
 */
package com.gallabex.park.network;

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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit turns this interface into a dynamic proxy. Each method therefore needs exactly one
 * HTTP-method annotation and a return type that a registered call adapter understands, or Retrofit
 * throws when it first parses that method.
 */
public interface CommonApi {


    /**
     * Sends a RegisterRequest and yields the created User inside the response wrapper. The same
     * request type is reused by userPasswdReset below.
     */
    @POST("user/register")
    Observable<HttpResponse<User>> userRegister(@Body RegisterRequest register);

    /**
     * Takes only the shared BaseModel body and answers with a Boolean flag.
     */
    @POST("user/precertify")
    Observable<HttpResponse<Boolean>> userPrecertify(@Body BaseModel baseModel);

    /**
     * Submits an AuthRequest and gets back only a Boolean, not an updated User.
     */
    @POST("user/certification")
    Observable<HttpResponse<Boolean>> userCertification(@Body AuthRequest authRequest);


    /**
     * Posts the same AuthRequest type to a separate certification2 path. The two methods have
     * identical signatures but reach distinct endpoints.
     */
    @POST("user/certification2")
    Observable<HttpResponse<Boolean>> userCertification2(@Body AuthRequest authRequest);

    /**
     * Reuses RegisterRequest as the body, so the fields a reset needs are set on that type rather
     * than on a dedicated one.
     */
    @POST("user/passwd/reset")
    Observable<HttpResponse<Boolean>> userPasswdReset(@Body RegisterRequest register);

    /**
     * Searches with a KeywordPageExt but returns a single SimpleUserInfo rather than a list.
     */
    @POST("user/uniqueSearch")
    Observable<HttpResponse<SimpleUserInfo>> userUniqueSearch(@Body KeywordPageExt page);


    /**
     * Posts a LoginRequest. The reply payload is a String, unlike the Boolean most other actions
     * here return.
     */
    @POST("user/unregister")
    Observable<HttpResponse<String>> userUnregister(@Body LoginRequest loginRequest);

    /**
     * Returns the logged-in User. This interface stores nothing from the reply, so keeping any
     * session data for later calls happens elsewhere.
     */
    @POST("user/login")
    Observable<HttpResponse<User>> login(@Body LoginRequest loginRequest);

    /**
     * Fetches the current User with only the base body.
     */
    @POST("user/userInfo")
    Observable<HttpResponse<User>> queryUserInfo(@Body BaseModel baseModel);


    /**
     * Sends a whole User object as the body and receives the stored User back.
     */
    @POST("user/userInfo/update")
    Observable<HttpResponse<User>> updateUserInfo(@Body User user);

    /**
     * Pages through relations with a keyword body. The result is a MyFriends holder rather than a
     * plain list.
     */
    @POST("user/relations/list")
    Observable<HttpResponse<MyFriends>> userRelationsList(@Body KeywordPageExt page);

    /**
     * Apply, confirm and reject all post a RelationRequest and return a Boolean. They differ only
     * in path.
     */
    @POST("user/relations/apply")
    Observable<HttpResponse<Boolean>> userRelationApply(@Body RelationRequest relationRequest);

    @POST("user/relations/confirm")
    Observable<HttpResponse<Boolean>> userRelationsConfirm(@Body RelationRequest relationRequest);

    @POST("user/relations/reject")
    Observable<HttpResponse<Boolean>> userRelationsReject(@Body RelationRequest relationRequest);

    /**
     * Paged volunteer list; the PageExt body carries the paging fields.
     */
    @POST("user/volunteer/list")
    Observable<HttpResponse<List<SimpleUserInfo>>> queryVolunteerList(@Body PageExt page);

    /**
     * Area lookup driven by AreaRequest. The city, district and province queries further down use
     * CityAreaRequest instead.
     */
    @POST("common/area")
    Observable<HttpResponse<List<Area>>> commonArea(@Body AreaRequest area);

    /**
     * Country list; the request needs nothing beyond BaseModel.
     */
    @POST("common/countries")
    Observable<HttpResponse<List<Country>>> commonCountries(@Body BaseModel baseModel);

    /**
     * Add and update both take a MemoirRequest and return the stored Memoir.
     */
    @POST("memoir/add")
    Observable<HttpResponse<Memoir>> addMemoir(@Body MemoirRequest memoir);

    @POST("memoir/update")
    Observable<HttpResponse<Memoir>> updateMemoir(@Body MemoirRequest memoir);

    /**
     * Detail returns the richer MemoirDetail type from the same request type used by add and
     * update.
     */
    @POST("memoir/detail")
    Observable<HttpResponse<MemoirDetail>> detailMemoir(@Body MemoirRequest memoirRequest);

    /**
     * Deletes a memoir and reports success as a Boolean.
     */
    @POST("memoir/delete")
    Observable<HttpResponse<Boolean>> deleteMemoir(@Body MemoirRequest memoirRequest);

    /**
     * Body and result share the MemoirCategory type: one MemoirCategory is posted and a list of
     * them comes back.
     */
    @POST("memoir/category")
    Observable<HttpResponse<List<MemoirCategory>>> memoirCategory(@Body MemoirCategory memoirRequest);


    /**
     * The chapter add, update, delete and detail calls all post a MemoirRequest rather than
     * MemoirChapterRequest, which only the reading calls use. Each returns a MemoirChapter, delete
     * included.
     */
    @POST("memoir/chapter/add")
    Observable<HttpResponse<MemoirChapter>> addMemoirChapter(@Body MemoirRequest chapterRequest);

    @POST("memoir/chapter/update")
    Observable<HttpResponse<MemoirChapter>> updateMemoirChapter(@Body MemoirRequest chapterRequest);

    @POST("memoir/chapter/delete")
    Observable<HttpResponse<MemoirChapter>> deleteMemoirChapter(@Body MemoirRequest chapterRequest);

    @POST("memoir/chapter/detail")
    Observable<HttpResponse<MemoirChapter>> detailMemoirChapter(@Body MemoirRequest chapterRequest);




    /**
     * Lists the caller's memoirs with only the base body.
     */
    @POST("memoir/myMemoir")
    Observable<HttpResponse<List<Memoir>>> myMemoir(@Body BaseModel baseModel);

    /**
     * read, read/next and read/pre share MemoirChapterRequest, and each returns exactly one
     * MemoirChapter.
     */
    @POST("memoir/chapter/read")
    Observable<HttpResponse<MemoirChapter>> readMemoirChapter(@Body MemoirChapterRequest chapterRequest);

    @POST("memoir/chapter/read/next")
    Observable<HttpResponse<MemoirChapter>> chapterReadNext(@Body MemoirChapterRequest chapterRequest);
    @POST("memoir/chapter/read/pre")
    Observable<HttpResponse<MemoirChapter>> chapterReadPre(@Body MemoirChapterRequest chapterRequest);


    /**
     * Add and remove both return the affected MemoirComment. The list call below reuses
     * MemoirCommentRequest.
     */
    @POST("memoir/comment/add")
    Observable<HttpResponse<MemoirComment>> memoirAddComment(@Body MemoirCommentRequest comment);

    @POST("memoir/comment/remove")
    Observable<HttpResponse<MemoirComment>> memoirRemoveComment(@Body MemoirCommentRequest comment);

    @POST("memoir/comment/list")
    Observable<HttpResponse<List<MemoirComment>>> memoirCommentList(@Body MemoirCommentRequest comment);

    /**
     * Searches memoirs with a Category body from the find package rather than a memoir request
     * type.
     */
    @POST("memoir/searchByFamilyTreeCategory")
    Observable<HttpResponse<List<Memoir>>> memoirSearchByFamilyTreeCategory(@Body Category category);

    /**
     * Search body is a SortPageExt; results are Memoir lists like myMemoir.
     */
    @POST("memoir/search")
    Observable<HttpResponse<List<Memoir>>> searchMemoir(@Body SortPageExt searchPage);

    /**
     * Returns an Integer rather than a Boolean, so callers read a numeric value from the wrapper.
     */
    @POST("flashTrade/auth")
    Observable<HttpResponse<Integer>> flashTradeAuth(@Body BaseModel baseModel);

    /**
     * Every flash-trade call posts a FlashTradeRequest. Cancel and trade answer with a Boolean,
     * publish returns the new FlashTrade, and the two list calls return lists.
     */
    @POST("flashTrade/cancel")
    Observable<HttpResponse<Boolean>> flashTradeCancel(@Body FlashTradeRequest flashTrade);

    @POST("flashTrade/list")
    Observable<HttpResponse<List<FlashTrade>>> flashTradeList(@Body FlashTradeRequest flashTrade);

    @POST("flashTrade/publish")
    Observable<HttpResponse<FlashTrade>> flashTradePublish(@Body FlashTradeRequest flashTrade);

    @POST("flashTrade/trade")
    Observable<HttpResponse<Boolean>> flashTradeTrade(@Body FlashTradeRequest flashTrade);

    /**
     * Lists the caller's own flash trades using the same request type as the public list.
     */
    @POST("flashTrade/myFlashTrades")
    Observable<HttpResponse<List<FlashTrade>>> myFlashTradeList(@Body FlashTradeRequest flashTrade);

    /**
     * Locking sends a LockBill and returns the MemoLockerDetail. The predict and withdraw calls
     * reuse LockBill.
     */
    @POST("memoLocker/lock")
    Observable<HttpResponse<MemoLockerDetail>> lockMemoLocker(@Body LockBill lockBill);

    /**
     * Lists the caller's lockers with only the base body.
     */
    @POST("memoLocker/mine")
    Observable<HttpResponse<List<MemoLockerDetail>>> mineMemoLocker(@Body BaseModel baseModel);

    /**
     * Returns a PredictProfit computed by the server for the LockBill sent.
     */
    @POST("memoLocker/profit/predict")
    Observable<HttpResponse<PredictProfit>> predictMemoLockerProfit(@Body LockBill lockBill);

    /**
     * Withdraws locker profit and reports success as a Boolean.
     */
    @POST("memoLocker/profit/withdraw")
    Observable<HttpResponse<Boolean>> withdrawMemoLockerProfit(@Body LockBill lockBill);

    /**
     * Paged by PageExt but returns one MyInvitorInfo, the same type queryUserInviteInfo returns.
     */
    @POST("user/myInvitor")
    Observable<HttpResponse<MyInvitorInfo>> userMyInvitor(@Body PageExt pageExt);

    /**
     * Child cemeteries and legends both take a CemeteryRequest and return lists.
     */
    @POST("cemetery/child")
    Observable<HttpResponse<List<Cemetery>>> queryCemeteryChild(@Body CemeteryRequest cemetery);

    @POST("cemetery/legends")
    Observable<HttpResponse<List<Legend>>> queryCemeteryLegends(@Body CemeteryRequest cemetery);

    /**
     * allLegends and topCemeterys both take only BaseModel and both return MissDetail, the same
     * type addMiss returns.
     */
    @POST("cemetery/allLegends")
    Observable<HttpResponse<MissDetail>> queryCemeteryAllLegends(@Body BaseModel baseModel);

    @POST("cemetery/topCemeterys")
    Observable<HttpResponse<MissDetail>> queryTopCemetery(@Body BaseModel baseModel);

    /**
     * Profit summary as one ProfitStatistic object.
     */
    @POST("profit/statistic")
    Observable<HttpResponse<ProfitStatistic>> profitStatistic(@Body BaseModel baseModel);

    /**
     * Profit types come back as DictBean entries.
     */
    @POST("profit/type/list")
    Observable<HttpResponse<List<DictBean>>> profitTypeList(@Body BaseModel baseModel);

    /**
     * Profit log entries filtered by a ProfitRequest body.
     */
    @POST("profit/detail/list")
    Observable<HttpResponse<List<ProfitLog>>> profitDetailList(@Body ProfitRequest request);

    /**
     * Returns a list of MemorialInfo, whereas myMemorial returns a single one.
     */
    @POST("memorial/managedMemorial")
    Observable<HttpResponse<List<MemorialInfo>>> managedMemorial(@Body BaseModel baseModel);

    /**
     * The auth/add and emptyMemorial calls carry only BaseModel and return a Boolean.
     */
    @POST("memorial/managedMemorial/auth/add")
    Observable<HttpResponse<Boolean>> managedMemorialAuthAdd(@Body BaseModel baseModel);

    @POST("memorial/managedMemorial/emptyMemorial")
    Observable<HttpResponse<Boolean>> managedMemorialEmptyMemorial(@Body BaseModel baseModel);

    /**
     * Returns a MemorialAuthResult object instead of a bare Boolean.
     */
    @POST("memorial/managedMemorial/auth/hasAddAuth")
    Observable<HttpResponse<MemorialAuthResult>> managedMemorialHasAddAuth(@Body BaseModel baseModel);

    /**
     * User bag contents as a UserBag list.
     */
    @POST("user/bag")
    Observable<HttpResponse<List<UserBag>>> queryUserBag(@Body BaseModel baseModel);


    /**
     * Looks up one memorial from a MemorialRequest.
     */
    @POST("memorial/detail")
    Observable<HttpResponse<MemorialInfo>> memorialDetail(@Body MemorialRequest memorialRequest);

    /**
     * Returns a single MemorialInfo with no request fields beyond BaseModel.
     */
    @POST("memorial/myMemorial")
    Observable<HttpResponse<MemorialInfo>> myMemorial(@Body BaseModel baseModel);

    /**
     * Takes a CommentRequest, the same body type as the comment calls, and returns a
     * MemorialReport.
     */
    @POST("memorial/report")
    Observable<HttpResponse<MemorialReport>> memorialReport(@Body CommentRequest commentRequest);

    /**
     * Trade entries for the memorial named in the request.
     */
    @POST("memorial/trade")
    Observable<HttpResponse<List<TradeInfo>>> memorialTrade(@Body MemorialRequest memorialRequest);

    /**
     * Follow and cancel-follow share MemorialRequest and each return a Boolean.
     */
    @POST("memorial/attention")
    Observable<HttpResponse<Boolean>> memorialAttention(@Body MemorialRequest memorialRequest);

    @POST("memorial/attention/cancel")
    Observable<HttpResponse<Boolean>> memorialAttentionCancel(@Body MemorialRequest memorialRequest);

    /**
     * Edit takes and returns a MemorialAddress, while the read below takes a MemorialRequest.
     */
    @POST("memorial/address/edit")
    Observable<HttpResponse<MemorialAddress>> memorialAddressEdit(@Body MemorialAddress address);

    @POST("memorial/address")
    Observable<HttpResponse<MemorialAddress>> queryMemorialAddress(@Body MemorialRequest memorialRequest);


    /**
     * Comment add, clear and report return a Boolean and the list returns MemorialComment entries;
     * all four take a CommentRequest.
     */
    @POST("memorial/comment/add")
    Observable<HttpResponse<Boolean>> memorialCommentAdd(@Body CommentRequest comment);


    @POST("memorial/comment/clear")
    Observable<HttpResponse<Boolean>> memorialCommentClear(@Body CommentRequest comment);

    @POST("memorial/comment/report")
    Observable<HttpResponse<Boolean>> memorialCommentReport(@Body CommentRequest comment);

    @POST("memorial/comment/list")
    Observable<HttpResponse<List<MemorialComment>>> queryMemorialCommentList(@Body CommentRequest comment);

    /**
     * Followed memorials list with only the base body.
     */
    @POST("memorial/attention/list")
    Observable<HttpResponse<List<MemorialInfo>>> memorialAttentionList(@Body BaseModel baseModel);

    /**
     * Grade catalogue as AuthGrade entries; upgrading to one is a separate GradeRequest call.
     */
    @POST("memorial/grades")
    Observable<HttpResponse<List<AuthGrade>>> memorialGrades(@Body BaseModel baseModel);

    @POST("memorial/grade/upgrade")
    Observable<HttpResponse<Boolean>> memorialGradeUpgrade(@Body GradeRequest gradeRequest);

    /**
     * Price and upgrade share CemeteryRequest. The price call answers with a Cemetery object
     * rather than a number.
     */
    @POST("memorial/upgrade/price")
    Observable<HttpResponse<Cemetery>> memorialUpgradePrice(@Body CemeteryRequest cemetery);

    /**
     * Posts to the memorial/upgrade path with the same body type as the price query and returns a
     * Boolean.
     */
    @POST("memorial/upgrade")
    Observable<HttpResponse<Boolean>> memorialUpdate(@Body CemeteryRequest cemetery);


    /**
     * Lists the presents available for the memorial in the request.
     */
    @POST("memorial/memory/presents")
    Observable<HttpResponse<List<Present>>> memorialMemoryPresents(@Body MemorialRequest memorialRequest);

    /**
     * Giving a present uses a CommentRequest body and returns a MemorialPresent.
     */
    @POST("memorial/memory/present")
    Observable<HttpResponse<MemorialPresent>> memorialMemoryPresent(@Body CommentRequest commentRequest);

    /**
     * Returns a MemoryInfo for the memorial in the request.
     */
    @POST("memorial/memory")
    Observable<HttpResponse<MemoryInfo>> memoryMemorial(@Body MemorialRequest memorialRequest);
    /**
     * Life-story chapter add, modify, remove and detail each return one LifeStoryChapter, and the
     * list call returns many; all take a LifeStoryRequest.
     */
    @POST("memorial/lifeStory/chapter/add")
    Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterAdd(@Body LifeStoryRequest lifeStoryRequest);

    @POST("memorial/lifeStory/chapter/modify")
    Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterModify(@Body LifeStoryRequest lifeStoryRequest);


    @POST("memorial/lifeStory/chapter/remove")
    Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterRemove(@Body LifeStoryRequest lifeStoryRequest);
    @POST("memorial/lifeStory/list")
    Observable<HttpResponse<List<LifeStoryChapter>>> memorialLifeStoryList(@Body LifeStoryRequest lifeStoryRequest);

    @POST("memorial/lifeStory/chapter/detail")
    Observable<HttpResponse<LifeStoryChapter>> memorialLifeStoryChapterDetail(@Body LifeStoryRequest lifeStoryRequest);

    /**
     * Update and add both take a WillRequest and return the stored MemorialWill.
     */
    @POST("memorial/will/update")
    Observable<HttpResponse<MemorialWill>> memorialWillUpdate(@Body WillRequest willRequest);

    @POST("memorial/will/add")
    Observable<HttpResponse<MemorialWill>> memorialWillAdd(@Body WillRequest willRequest);

    /**
     * Fetches the caller's own will with only the base body.
     */
    @POST("memorial/will/myWill")
    Observable<HttpResponse<MemorialWill>> memorialMyWill(@Body BaseModel baseModel);

    /**
     * Editing sends a MemorialInfoRequest and returns the updated MemorialInfo.
     */
    @POST("memorial/myMemorial/edit")
    Observable<HttpResponse<MemorialInfo>> myMemorialEdit(@Body MemorialInfoRequest memorialInfoRequest);

    /**
     * Permission edit posts a MemorialRequest and returns a Boolean.
     */
    @POST("memorial/myMemorial/auth/edit")
    Observable<HttpResponse<Boolean>> myMemorialAuthEdit(@Body MemorialRequest memorialRequest);

    /**
     * Work list for the memorial in the request.
     */
    @POST("memorial/work/list")
    Observable<HttpResponse<List<MemorialWork>>> memorialWorkList(@Body MemorialRequest memorialRequest);

    /**
     * Next and pre take only BaseModel, and each returns one MemorialWork.
     */
    @POST("memorial/work/show/next")
    Observable<HttpResponse<MemorialWork>> memorialWorkShowNext(@Body BaseModel baseModel);

    @POST("memorial/work/show/pre")
    Observable<HttpResponse<MemorialWork>> memorialWorkShowPre(@Body BaseModel baseModel);

    /**
     * Agreeing posts the MemorialWork itself as the body.
     */
    @POST("memorial/work/show/agree")
    Observable<HttpResponse<Boolean>> memorialWorkShowAgree(@Body MemorialWork memorialWork);

    /**
     * The caller's linked works, paged by PageExt.
     */
    @POST("memorial/work/myLinkWorks")
    Observable<HttpResponse<List<MemorialWork>>> memorialWorkMyLinks(@Body PageExt page);

    /**
     * Link report, update and add take a MemorialLinkWork, while delete and detail take a
     * MemorialWork.
     */
    @POST("memorial/work/link/report")
    Observable<HttpResponse<Boolean>> memorialWorkLinkReport(@Body MemorialLinkWork memorialLinkWork);

    @POST("memorial/work/link/delete")
    Observable<HttpResponse<Boolean>> memorialWorkLinkDelete(@Body MemorialWork memorialWork);

    @POST("memorial/work/link/detail")
    Observable<HttpResponse<MemorialWork>> memorialWorkLinkDetail(@Body MemorialWork memorialWork);


    /**
     * Linked works for the memorial in the request.
     */
    @POST("memorial/work/link/list")
    Observable<HttpResponse<List<MemorialWork>>> memorialWorkLinkList(@Body MemorialRequest memorialRequest);

    @POST("memorial/work/link/update")
    Observable<HttpResponse<MemorialWork>> memorialWorkLinkUpdate(@Body MemorialLinkWork memorialWork);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is not applied here, unlike the relative paths elsewhere.
     */
    @POST("/memorial/work/link/add")
    Observable<HttpResponse<MemorialWork>> memorialWorkLinkAdd(@Body MemorialLinkWork memorialWork);


    /**
     * Agree, disagree and add all post a RelationRequest and return the MemorialRelation; the list
     * call takes a MemorialRequest.
     */
    @POST("memorial/relation/agree")
    Observable<HttpResponse<MemorialRelation>> memorialRelationAgree(@Body RelationRequest relationRequest);

    @POST("memorial/relation/disagree")
    Observable<HttpResponse<MemorialRelation>> memorialRelationDisagree(@Body RelationRequest relationRequest);

    @POST("memorial/relation/list")
    Observable<HttpResponse<List<MemorialRelation>>> memorialRelationList(@Body MemorialRequest memorialRequest);
    @POST("memorial/relation/add")
    Observable<HttpResponse<MemorialRelation>> memorialRelationAdd(@Body RelationRequest relationRequest);

    /**
     * Wallet types with only the base body.
     */
    @POST("wallet/type/list")
    Observable<HttpResponse<List<WalletType>>> walletTypeList(@Body BaseModel baseModel);

    /**
     * Auth, add, edit and detail all take and return a WalletAddress; remove returns a Boolean
     * instead.
     */
    @POST("wallet/address/auth")
    Observable<HttpResponse<WalletAddress>> walletAddressAuth(@Body WalletAddress address);

    @POST("wallet/address/add")
    Observable<HttpResponse<WalletAddress>> walletAddressAdd(@Body WalletAddress address);

    @POST("wallet/address/edit")
    Observable<HttpResponse<WalletAddress>> walletAddressEdit(@Body WalletAddress address);

    @POST("wallet/address/detail")
    Observable<HttpResponse<WalletAddress>> walletAddressDetail(@Body WalletAddress address);

    /**
     * Lists the caller's wallet addresses.
     */
    @POST("wallet/address/list")
    Observable<HttpResponse<List<WalletAddress>>> walletAddressList(@Body BaseModel baseModel);

    @POST("wallet/address/remove")
    Observable<HttpResponse<Boolean>> walletAddressRemove(@Body WalletAddress address);

    /**
     * City, district and province lookups all post a CityAreaRequest and return one list per
     * level.
     */
    @POST("common/city")
    Observable<HttpResponse<List<MyCity>>> queryCityList(@Body CityAreaRequest request);

    @POST("common/district")
    Observable<HttpResponse<List<MyDistrict>>> queryDistrictList(@Body CityAreaRequest request);

    @POST("common/province")
    Observable<HttpResponse<List<MyProvince>>> queryProvinceList(@Body CityAreaRequest request);

    /**
     * Adding takes a MissAddRequest and returns the created MissDetail.
     */
    @POST("miss/add")
    Observable<HttpResponse<MissDetail>> addMiss(@Body MissAddRequest add);

    /**
     * Comment add returns the MemorialMiss; remove and agree reuse MissRequest and return a
     * Boolean.
     */
    @POST("miss/comment/add")
    Observable<HttpResponse<MemorialMiss>> addMissComment(@Body MissRequest add);

    @POST("miss/comment/remove")
    Observable<HttpResponse<Boolean>> removeMissComment(@Body MissRequest add);

    @POST("miss/agree")
    Observable<HttpResponse<Boolean>> agreeMiss(@Body MissRequest add);

    /**
     * Paged list driven by a MissPageRequest.
     */
    @POST("miss/list")
    Observable<HttpResponse<List<MissDetail>>> queryMissList(@Body MissPageRequest add);

    /**
     * Reads the UserCenter; updateMissUserCenter below writes it with a MissRequest.
     */
    @POST("miss/user/center")
    Observable<HttpResponse<UserCenter>> queryMissUserCenter(@Body BaseModel add);

    /**
     * Goods categories with only the base body.
     */
    @POST("order/goods/category")
    Observable<HttpResponse<List<Category>>> queryGoodsCategory(@Body BaseModel model);
    /**
     * The parameter is named categoryId but typed Category, so the whole Category object is
     * serialized as the body.
     */
    @POST("order/goods/list")
    Observable<HttpResponse<List<GoodsSpu>>>  queryGoodsList(@Body Category categoryId);

    /**
     * SKUs for the GoodsSpu posted as the body.
     */
    @POST("order/goods/sku")
    Observable<HttpResponse<List<GoodsSku>>>  queryGoodsSku(@Body GoodsSpu goods);

    /**
     * Creates an order from an OrderCreate and returns its OrderInfo.
     */
    @POST("order/create")
    Observable<HttpResponse<OrderInfo>>  createOrder(@Body OrderCreate create);

    /**
     * Order list paged by PageExt.
     */
    @POST("order/list")
    Observable<HttpResponse<List<OrderInfo>>>  queryOrderList(@Body PageExt pageExt);

    /**
     * Both the body and the payload are typed BaseModel; the parameter is named Id.
     */
    @POST("order/detail")
    Observable<HttpResponse<BaseModel>>  queryOrderDetail(@Body BaseModel Id);
    /**
     * Worldwide, star and chineseFamous ranks are paged by PageExt and return SimpleMemorial
     * lists.
     */
    @POST("rank/worldwide")
    Observable<HttpResponse<List<SimpleMemorial>>>  queryRankWorldwide(@Body PageExt pageExt);
    @POST("rank/star")
    Observable<HttpResponse<List<SimpleMemorial>>>  queryRankStar(@Body PageExt pageExt);

    @POST("rank/chineseFamous")
    Observable<HttpResponse<List<SimpleMemorial>>>  queryChineseFamous(@Body PageExt pageExt);

    /**
     * The all, area and relation memo ranks each return one MyRank object.
     */
    @POST("rank/memo/all")
    Observable<HttpResponse<MyRank>> queryAllMemo(@Body PageExt pageExt);

    @POST("rank/memo/area")
    Observable<HttpResponse<MyRank>> queryMemoArea(@Body PageExt pageExt);

    @POST("rank/memo/relation")
    Observable<HttpResponse<MyRank>> queryMemoRelation(@Body PageExt pageExt);

    /**
     * Banner items for the index page.
     */
    @POST("index/banners")
    Observable<HttpResponse<List<BannerItem>>> queryIndexBanner(@Body BaseModel baseModel);

    /**
     * Both index lists are typed as BaseModel payloads rather than lists.
     */
    @POST("index/topCemeterys")
    Observable<HttpResponse<BaseModel>> queryIndexTopCemetery(@Body BaseModel baseModel);

    @POST("index/hotMemorials")
    Observable<HttpResponse<BaseModel>> queryIndexHotMemorials(@Body BaseModel baseModel);

    /**
     * queryIndexInfo and getHomeInfo post to the same path with the same types, so either one
     * sends an identical request.
     */
    @POST("index/info")
    Observable<HttpResponse<HomeModel>> queryIndexInfo(@Body BaseModel baseModel);

    @POST("index/info")
    Observable<HttpResponse<HomeModel>> getHomeInfo(@Body BaseModel baseModel);

    /**
     * Posts an AppConfig as the body and returns one. The app/config call further down takes a
     * BaseModel instead.
     */
    @POST("common/config")
    Observable<HttpResponse<AppConfig>> commonConfig(@Body AppConfig baseModel);

    // =========================== 用户充值相关 =============================

    @POST("user/wallet/deposit")
    Observable<HttpResponse<UserDeposit>> queryWalletDeposit(@Body BaseModel baseModel);

    /**
     * Transfer from the deposit wallet described by a TransferRequest; returns a Boolean.
     */
    @POST("user/wallet/deposit/transfer")
    Observable<HttpResponse<Boolean>> depositTransfer(@Body TransferRequest request);

    /**
     * Transfer history paged by PageExt.
     */
    @POST("user/wallet/deposit/transfer/log")
    Observable<HttpResponse<List<TransferLog>>> queryWalletDepositTransferLog(@Body PageExt request);

    /**
     * The RMB log reuses the ProfitLog entry type.
     */
    @POST("user/wallet/deposit/rmb/log")
    Observable<HttpResponse<List<ProfitLog>>> queryWalletDepositYuanLog(@Body PageExt request);

    /**
     * Sends a PayRequest and returns a WeixinPay object for the prepay step.
     */
    @POST("user/wallet/recharge/prepay/weixin")
    Observable<HttpResponse<WeixinPay>> prepayWeiXin(@Body PayRequest request);

    /**
     * RMB withdraw tips as one RmbWithdrawTips object; the general withdraw tips below come back
     * as a list.
     */
    @POST("user/wallet/deposit/rmb/withdraw/tips")
    Observable<HttpResponse<RmbWithdrawTips>> rmbWithdrawTips(@Body BaseModel model);

    /**
     * Applying returns a WithdrawInfo rather than a Boolean.
     */
    @POST("user/wallet/deposit/rmb/withdraw/apply")
    Observable<HttpResponse<WithdrawInfo>> rmbWithdrawApply(@Body WithdrawApply apply);

    /**
     * General withdraw tips as a WithdrawTips list.
     */
    @POST("user/wallet/deposit/withdraw/tips")
    Observable<HttpResponse<List<WithdrawTips>>> withdrawTips(@Body BaseModel model);

    /**
     * Publish, cancel and buy each post a TradeRequest and return the affected TradeInfo.
     */
    @POST("trade/publish")
    Observable<HttpResponse<TradeInfo>> tradePublish(@Body TradeRequest request);

    @POST("trade/cancel")
    Observable<HttpResponse<TradeInfo>> tradeCancel(@Body TradeRequest request);
    @POST("trade/buy")
    Observable<HttpResponse<TradeInfo>> tradeBuy(@Body TradeRequest request);
    /**
     * Detail uses the same TradeRequest but returns the fuller TradeDetail.
     */
    @POST("trade/detail")
    Observable<HttpResponse<TradeDetail>> tradeDetail(@Body TradeRequest request);
    /**
     * Goods types need only BaseModel; categories below take a TradeRequest.
     */
    @POST("trade/market/goods/type")
    Observable<HttpResponse<List<GoodsType>>> tradeMarketGoodsType(@Body BaseModel model);
    @POST("trade/market/goods/category")
    Observable<HttpResponse<List<GoodsCategory>>> tradeMarketGoodsCategory(@Body TradeRequest request);
    /**
     * Market goods list filtered by a TradeRequest.
     */
    @POST("trade/market/goods/list")
    Observable<HttpResponse<List<TradeInfo>>> tradeMarketGoodsList(@Body TradeRequest request);
    /**
     * The caller's own market goods, paged by PageExt rather than a TradeRequest.
     */
    @POST("trade/market/myGoods")
    Observable<HttpResponse<List<TradeInfo>>> tradeMarketMyGoods(@Body PageExt pageExt);
    /**
     * Trade list for the market, filtered by a TradeRequest.
     */
    @POST("trade/market/tradelist")
    Observable<HttpResponse<List<TradeInfo>>> tradeMarketTradeList(@Body TradeRequest request);
    /**
     * Buy-order publish and sell both return the affected TradeInfo.
     */
    @POST("trade/buyOrder/publish")
    Observable<HttpResponse<TradeInfo>> tradeBuyOrderPublish(@Body TradeRequest request);
    @POST("trade/buyOrder/sell")
    Observable<HttpResponse<TradeInfo>> tradeBuyOrderSell(@Body TradeRequest request);

    /**
     * Trade history filtered by a TradeRequest.
     */
    @POST("trade/tradeHistory")
    Observable<HttpResponse<List<TradeInfo>>> tradeTradeHistory(@Body TradeRequest request);

    /**
     * Tips arrive as a single String payload.
     */
    @POST("trade/tips")
    Observable<HttpResponse<String>> tradeTips(@Body BaseModel model);

    /**
     * Detail and submit both take and return a Suggestion; the list call takes only BaseModel.
     */
    @POST("common/suggestion/detail")
    Observable<HttpResponse<Suggestion>> suggestionDetail(@Body Suggestion suggestion);

    @POST("common/suggestion/list")
    Observable<HttpResponse<List<Suggestion>>> suggestionList(@Body BaseModel baseModel);

    @POST("common/suggestion")
    Observable<HttpResponse<Suggestion>> suggestion(@Body Suggestion suggestion);

    /**
     * Help entries as HelpModel items.
     */
    @POST("common/help")
    Observable<HttpResponse<List<HelpModel>>> commonHelp(@Body BaseModel baseModel);

    @Multipart
    @POST("common/upload/image")
    Observable<HttpResponse<String>> uploadImage(@Part MultipartBody.Part file);

    /**
     * Send and check both post an SmsRequest and return a Boolean.
     */
    @POST("common/validateCode/send")
    Observable<HttpResponse<Boolean>> sendValidateCode(@Body SmsRequest request);

    @POST("common/validateCode/check")
    Observable<HttpResponse<Boolean>> checkValidateCode(@Body SmsRequest request);

    /**
     * News detail for the NewsRequest posted.
     */
    @POST("news/detail")
    Observable<HttpResponse<News>> newsDetail(@Body NewsRequest request);
    /**
     * Activity and cooperation lists reuse NewsRequest.
     */
    @POST("news/activity")
    Observable<HttpResponse<List<News>>> newsActivity(@Body NewsRequest request);
    @POST("news/cooperation")
    Observable<HttpResponse<List<News>>> newsCooperation(@Body NewsRequest request);

    /**
     * Red packet from a RedRequest; the question call needs only BaseModel.
     */
    @POST("mine/redpacket")
    Observable<HttpResponse<RedPacket>> mineRedPacket(@Body RedRequest request);

    @POST("mine/question")
    Observable<HttpResponse<RedQuestion>> mineQuestion(@Body BaseModel baseModel);

    /**
     * Invite info returns the same MyInvitorInfo type as userMyInvitor.
     */
    @POST("user/invite/info")
    Observable<HttpResponse<MyInvitorInfo>>  queryUserInviteInfo(@Body BaseModel model);

    /**
     * Invitee list paged by PageExt.
     */
    @POST("user/invite/invitee/list")
    Observable<HttpResponse<List<InvitorInfo>>>  queryUserInviteList(@Body PageExt ext);
    /**
     * Declared as ArrayList rather than List, so the converter builds a concrete ArrayList of
     * strings.
     */
    @POST("share/invite/qrcode")
    Observable<HttpResponse<ArrayList<String>>> inviteShare(@Body BaseModel baseModel);
    /**
     * App config from a BaseModel body, unlike commonConfig which posts an AppConfig.
     */
    @POST("app/config")
    Observable<HttpResponse<AppConfig>> appConfig(@Body BaseModel baseModel);
    /**
     * Update information returned as an AppVer.
     */
    @POST("app/update")
    Observable<HttpResponse<AppVer>> appUpdate(@Body BaseModel baseModel);

    /**
     * Adding posts a MapModel and returns it; tips come back as a MapTips list.
     */
    @POST("memo/map/add")
    Observable<HttpResponse<MapModel>> mapAdd(@Body MapModel baseModel);
    @POST("memo/map/tips")
    Observable<HttpResponse<List<MapTips>>> mapTips(@Body BaseModel baseModel);

    /**
     * Reminder list with only the base body.
     */
    @POST("remind/list")
    Observable<HttpResponse<List<Remind>>> remindList(@Body BaseModel baseModel);

    /**
     * Detail, add, modify and remove all take and return a Remind.
     */
    @POST("remind/detail")
    Observable<HttpResponse<Remind>> remindDetail(@Body Remind remind);

    @POST("remind/add")
    Observable<HttpResponse<Remind>> remindAdd(@Body Remind remind);

    @POST("remind/modify")
    Observable<HttpResponse<Remind>> remindModify(@Body Remind remind);

    @POST("remind/remove")
    Observable<HttpResponse<Remind>> remindRemove(@Body Remind remind);

    /**
     * Volunteer application with a VolunteerRequest; returns a Boolean.
     */
    @POST("user/volunteer/apply")
    Observable<HttpResponse<Boolean>> applyVolunteer(@Body VolunteerRequest request);

    /**
     * Writes the user center with a MissRequest and returns the updated UserCenter.
     */
    @POST("miss/user/center/update")
    Observable<HttpResponse<UserCenter>> updateMissUserCenter(@Body MissRequest request);

    /**
     * The link is returned as a String payload.
     */
    @POST("game/link")
    Observable<HttpResponse<String>> gameLink(@Body BaseModel baseModel);


    @POST("common/upload/privateImage")
    Observable<HttpResponse<BaseModel>> uploadPrivateImage(@Body BaseModel baseModel);
    /**
     * Hot search terms as SearchHistory entries.
     */
    @POST("search/hotSearch")
    Observable<HttpResponse<List<SearchHistory>>> hotSearch(@Body BaseModel baseModel);
    /**
     * keyword and keywordAndCemeteryId both take a KeywordPageExt and return SimpleMemorial lists.
     */
    @POST("search/keyword")
    Observable<HttpResponse<List<SimpleMemorial>>>  keywordSearch(@Body KeywordPageExt keywordPageExt);
    @POST("search/keywordAndCemeteryId")
    Observable<HttpResponse<List<SimpleMemorial>>>  keywordAndCemeteryId(@Body KeywordPageExt keywordPageExt);

    /**
     * Like memorialWorkLinkAdd, the leading slash resolves this path from the host root, not
     * beneath the base URL's path.
     */
    @POST("/user/phone/register")
    Observable<HttpResponse<UserPhoneInfo>> userPhoneRegister( @Body UserPhoneInfo request);
}
