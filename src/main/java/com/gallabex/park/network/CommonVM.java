/*
 * Turns many network requests into values that Android screens can observe. Most public methods
 * pass a request object, or a new empty BaseModel, to the method of the same name on the inherited
 * mBaseService and subscribe to the RxJava stream it returns. On success they store the response
 * data in a private MutableLiveData, and a getter hands that LiveData out. Paged replies first go
 * through convertToPageBean, which puts the rows and the server's totalCount in one PageBean. Most
 * failures go to the handler from createFailHandler, while the QR code and countdown methods
 * report to listeners the caller passes in. Callers keep the returned Disposable and observe the
 * getters.
 */
package com.gallabex.park.network;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.gallabex.park.listener.CountdownListener;
import com.gallabex.park.listener.QrCodeListener;
import com.gallabex.park.model.AppConfig;
import com.gallabex.park.model.AppVer;
import com.gallabex.park.model.BaseModel;
import com.gallabex.park.model.Cemetery;
import com.gallabex.park.model.CityAreaRequest;
import com.gallabex.park.model.HomeModel;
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
import com.gallabex.park.system.AppConstants;
import com.yc.framework.android.core.model.PageBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * One ViewModel serves many unrelated request kinds. A value stored in one of its LiveData fields
 * stays there while the ViewModel lives, so an observer that attaches later gets the last stored
 * result at once instead of waiting for a new request.
 */
public class CommonVM extends BaseAppViewModel<CommonService> {
    /**
     * The field initialisers in this class run only after super(application) returns. Any code
     * that runs from the base constructor and reaches into this class must not use the LiveData
     * fields, because they are still null at that point.
     */
    public CommonVM(Application application) {
        super(application);
    }

    /**
     * Supplies the CommonService that the base class works with. A new instance is built on each
     * call, so two CommonVM objects never share one service object.
     */
    @Override
    protected CommonService createService() {
        return new CommonService();
    }

    /**
     * 寻人列表数据
     */
    private MutableLiveData<PageBean<MissDetail>> queryMissListLD = new MutableLiveData<>();
    /**
     * 添加走失信息
     **/
    private MutableLiveData<MissDetail> addMissLD = new MutableLiveData<>();
    /**
     * 寻人成功
     **/
    private MutableLiveData<Boolean> agreeMissLD = new MutableLiveData<>();
    /**
     * 发寻人评论
     **/
    private MutableLiveData<MemorialMiss> addMissCommentLD = new MutableLiveData<>();
    /**
     * 删除寻人评论
     **/
    private MutableLiveData<Boolean> removeMissCommentLD = new MutableLiveData<>();
    /**
     * 获取用户发布的寻人信息
     **/
    private MutableLiveData<UserCenter> queryMissUserCenterLD = new MutableLiveData<>();
    /**
     * 查询国家
     **/
    private MutableLiveData<List<Country>> commonCountriesLD = new MutableLiveData<>();
    /**
     * 查询地区
     */
    private MutableLiveData<List<Area>> commonAreaLD = new MutableLiveData<>();
    /**
     * 添加寻人个人信息
     **/
    private MutableLiveData<UserCenter> updateMissUserCenterLD = new MutableLiveData<>();
    /**
     * 对象存储上传图片
     **/
    private MutableLiveData<String> uploadImageLD = new MutableLiveData<>();
    /**
     * 首页banner列表
     */
    private MutableLiveData<List<BannerItem>> queryIndexBannerLD = new MutableLiveData<>();
    /**
     * 首页热门墓碑
     */
    private MutableLiveData<BaseModel> queryIndexHotMemorialsLD = new MutableLiveData<>();
    /**
     * 查询中华名人
     */
    private MutableLiveData<PageBean<SimpleMemorial>> queryChineseFamousLD = new MutableLiveData<>();
    /**
     * 全国留念排行榜
     */
    private MutableLiveData<MyRank> queryAllMemoLD = new MutableLiveData<>();
    /**
     * 本地留念排行榜
     */
    private MutableLiveData<MyRank> queryMemoAreaLD = new MutableLiveData<>();
    /**
     * 朋友留念排行榜
     */
    private MutableLiveData<MyRank> queryMemoRelationLD = new MutableLiveData<>();
    /**
     * 墓碑之星排行榜
     */
    private MutableLiveData<PageBean<SimpleMemorial>> queryRankStarLD = new MutableLiveData<>();
    /**
     * 世界名人排行榜
     */
    private MutableLiveData<PageBean<SimpleMemorial>> queryRankWorldwideLD = new MutableLiveData<>();
    /**
     * 首页信息
     */
    private MutableLiveData<HomeModel> queryIndexInfoLD = new MutableLiveData<>();
    /**
     * 首页热门墓园
     */
    private MutableLiveData<BaseModel> queryIndexTopCemeteryLD = new MutableLiveData<>();
    /**
     * 创建订单
     */
    private MutableLiveData<OrderInfo> createOrderLD = new MutableLiveData<>();
    /**
     * 查询会员详情
     */
    private MutableLiveData<BaseModel> queryOrderDetailLD = new MutableLiveData<>();
    /**
     * 查询会员分类
     */
    private MutableLiveData<List<Category>> queryGoodsCategoryLD = new MutableLiveData<>();
    /**
     * 查询会员商品
     */
    private MutableLiveData<List<GoodsSpu>> queryGoodsListLD = new MutableLiveData<>();
    /**
     * 根据商品id查询商品
     */
    private MutableLiveData<List<GoodsSku>> queryGoodsSkuLD = new MutableLiveData<>();
    /**
     * 查询用户订单
     */
    private MutableLiveData<PageBean<OrderInfo>> queryOrderListLD = new MutableLiveData<>();

    /**
     * These fields have no doc comments but work like the ones above. A request method with a
     * similar name writes its result here with setValue on success, and a getter hands the
     * LiveData to observers. A failed request cannot reach these private fields, so the earlier
     * value stays.
     */
    private MutableLiveData<User> loginLD = new MutableLiveData<>();
    private MutableLiveData<List<UserBag>> queryUserBagLD = new MutableLiveData<>();
    /**
     * The two certification results are kept in separate fields, so an observer of one call is not
     * triggered by a reply to the other.
     */
    private MutableLiveData<Boolean> userCertificationLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> userCertification2LD = new MutableLiveData<>();
    private MutableLiveData<MyInvitorInfo> userMyInvitorLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> userPasswdResetLD = new MutableLiveData<>();
    private MutableLiveData<User> userRegisterLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> userRelationApplyLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> userRelationsConfirmLD = new MutableLiveData<>();
    private MutableLiveData<MyFriends> userRelationsListLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> userRelationsRejectLD = new MutableLiveData<>();
    private MutableLiveData<SimpleUserInfo> userUniqueSearchLD = new MutableLiveData<>();
    private MutableLiveData<User> queryUserInfoLD = new MutableLiveData<>();
    private MutableLiveData<User> updateUserInfoLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> applyVolunteerLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<SimpleUserInfo>> queryVolunteerListLD = new MutableLiveData<>();
    private MutableLiveData<UserDeposit> queryWalletDepositLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<ProfitLog>> queryWalletDepositYuanLogLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<TransferLog>> queryWalletDepositTransferLog = new MutableLiveData<>();
    private MutableLiveData<WeixinPay> prepayWeiXinLD = new MutableLiveData<>();
    private MutableLiveData<List<SearchHistory>> hotSearchLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<SimpleMemorial>> keywordSearchLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<SimpleMemorial>> keywordAndCemeteryIdLD = new MutableLiveData<>();
    private MutableLiveData<Memoir> addMemoirLD = new MutableLiveData<>();
    private MutableLiveData<MemoirChapter> addMemoirChapterLD = new MutableLiveData<>();
    private MutableLiveData<MemoirChapter> deleteMemoirChapterLD = new MutableLiveData<>();
    private MutableLiveData<MemoirChapter> detailMemoirChapterLD = new MutableLiveData<>();
    private MutableLiveData<MemoirChapter> readMemoirChapterLD = new MutableLiveData<>();
    private MutableLiveData<MemoirChapter> chapterReadNextLD = new MutableLiveData<>();
    private MutableLiveData<MemoirChapter> chapterReadPreLD = new MutableLiveData<>();
    private MutableLiveData<MemoirChapter> updateMemoirChapterLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> deleteMemoirLD = new MutableLiveData<>();
    private MutableLiveData<MemoirDetail> detailMemoirLD = new MutableLiveData<>();
    private MutableLiveData<List<Memoir>> myMemoirLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<Memoir>> searchMemoirLD = new MutableLiveData<>();
    private MutableLiveData<Memoir> updateMemoirLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWill> memorialMyWillLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWill> memorialWillAddLD = new MutableLiveData<>();
    private MutableLiveData<Cemetery> memorialUpgradePriceLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialUpdateLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWill> memorialWillUpdateLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MemorialWork>> memorialWorkListLD = new MutableLiveData<>();
    private MutableLiveData<List<Legend>> queryCemeteryLegendsLD = new MutableLiveData<>();
    private MutableLiveData<List<Cemetery>> queryCemeteryChildLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialAttentionLD = new MutableLiveData<>();
    private MutableLiveData<MemorialAddress> queryMemorialAddressLD = new MutableLiveData<>();
    private MutableLiveData<MemorialAddress> memorialAddressEditLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialAttentionCancelLD = new MutableLiveData<>();
    private MutableLiveData<List<MemorialInfo>> memorialAttentionListLD = new MutableLiveData<>();
    private MutableLiveData<MemorialInfo> memorialDetailLD = new MutableLiveData<>();
    private MutableLiveData<MemorialInfo> myMemorialLD = new MutableLiveData<>();
    private MutableLiveData<MemorialInfo> myMemorialEditLD = new MutableLiveData<>();
    private MutableLiveData<List<MemorialInfo>> managedMemorialLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialCommentAddLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialCommentClearLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialCommentReportLD = new MutableLiveData<>();
    private MutableLiveData<MemorialReport> memorialReportLD = new MutableLiveData<>();
    private MutableLiveData<List<AuthGrade>> memorialGradesLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialGradeUpgradeLD = new MutableLiveData<>();
    private MutableLiveData<MemoryInfo> memoryMemorialLD = new MutableLiveData<>();
    private MutableLiveData<MemorialPresent> memorialMemoryPresentLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MemorialComment>> queryMemorialCommentListLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MemorialRelation>> memorialRelationListLD = new MutableLiveData<>();
    private MutableLiveData<MemorialRelation> memorialRealtionDisagreeLD = new MutableLiveData<>();
    private MutableLiveData<MemorialRelation> memorialRelationAgreeLD = new MutableLiveData<>();
    private MutableLiveData<MemorialRelation> memorialRelationAddLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> checkValidateCodeLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> sendValidateCodeLD = new MutableLiveData<>();
    private MutableLiveData<LifeStoryChapter> memorialLifeStoryChapterAddLD = new MutableLiveData<>();
    private MutableLiveData<LifeStoryChapter> memorialLifeStoryChapterDetailLD = new MutableLiveData<>();
    private MutableLiveData<LifeStoryChapter> memorialLifeStoryChapterModifyLD = new MutableLiveData<>();
    private MutableLiveData<LifeStoryChapter> memorialLifeStoryChapterRemoveLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<LifeStoryChapter>> memorialLifeStoryListLD = new MutableLiveData<>();
    private MutableLiveData<List<MyCity>> queryCityListLD = new MutableLiveData<>();
    private MutableLiveData<List<MyDistrict>> queryDistrictListLD = new MutableLiveData<>();
    private MutableLiveData<List<MyProvince>> queryProvinceListLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<News>> newsActivityLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<News>> newsCooperationLD = new MutableLiveData<>();
    private MutableLiveData<News> newsDetailLD = new MutableLiveData<>();
    private MutableLiveData<RedQuestion> mineQuestionLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<ProfitLog>> profitDetailListLD = new MutableLiveData<>();
    private MutableLiveData<List<DictBean>> profitTypeListLD = new MutableLiveData<>();
    private MutableLiveData<ProfitStatistic> profitStatisticLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> myMemorialAuthEditLD = new MutableLiveData<>();
    private MutableLiveData<MemorialAuthResult> managedMemorialHasAddAuthLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> managedMemorialAuthAddLD = new MutableLiveData<>();
    private MutableLiveData<AppVer> appUpdateLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<Present>> memorialMemoryPresentsLD = new MutableLiveData<>();
    private MutableLiveData<UserPhoneInfo> userPhoneRegisterLD = new MutableLiveData<>();
    private MutableLiveData<RedPacket> mineRedPacketLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWork> memorialWorkLinkAddLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialWorkLinkDeleteLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWork> memorialWorkLinkDetailLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MemorialWork>> memorialWorkLinkListLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialWorkLinkReportLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWork> memorialWorkLinkUpdateLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MemorialWork>> memorialWorkMyLinksLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> depositTransferLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<FlashTrade>> flashTradeListLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<FlashTrade>> myFlashTradeListLD = new MutableLiveData<>();
    private MutableLiveData<FlashTrade> flashTradePublishLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> flashTradeTradeLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> flashTradeCancelLD = new MutableLiveData<>();
    private MutableLiveData<MemoLockerDetail> lockMemoLockerLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MemoLockerDetail>> mineMemoLockerLD = new MutableLiveData<>();
    private MutableLiveData<PredictProfit> predictMemoLockerProfitLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> withdrawMemoLockerProfitLD = new MutableLiveData<>();
    private MutableLiveData<List<HelpModel>> commonHelpLD = new MutableLiveData<>();
    private MutableLiveData<List<WalletAddress>> walletAddressListLD = new MutableLiveData<>();
    private MutableLiveData<WalletAddress> walletAddressAddLD = new MutableLiveData<>();
    private MutableLiveData<WalletAddress> walletAddressAuthLD = new MutableLiveData<>();
    private MutableLiveData<WalletAddress> walletAddressDetailLD = new MutableLiveData<>();
    private MutableLiveData<WalletAddress> walletAddressEditLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> walletAddressRemoveLD = new MutableLiveData<>();
    private MutableLiveData<List<WalletType>> walletTypeListLD = new MutableLiveData<>();
    /**
     * Holds the Integer from the flashTradeAuth reply as the server sent it. Nothing in this class
     * reads or interprets its values.
     */
    private MutableLiveData<Integer> flashTradeAuthLD = new MutableLiveData<>();
    private MutableLiveData<MyInvitorInfo> queryUserInviteInfoLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<InvitorInfo>> queryUserInviteListLD = new MutableLiveData<>();
    private MutableLiveData<String> gameLinkLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<Suggestion>> suggestionListLD = new MutableLiveData<>();
    private MutableLiveData<Suggestion> suggestionDetailLD = new MutableLiveData<>();
    private MutableLiveData<Suggestion> suggestionLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MapTips>> mapTipsLD = new MutableLiveData<>();
    private MutableLiveData<MapModel> mapAddLD = new MutableLiveData<>();
    /**
     * Declared as ArrayList rather than List, so the data type of the inviteShare reply must be
     * ArrayList<String> for the setValue call to type-check.
     */
    private MutableLiveData<ArrayList<String>> inviteShareLD = new MutableLiveData<>();
    private MutableLiveData<List<Remind>> remindListLD = new MutableLiveData<>();
    private MutableLiveData<Remind> remindDetailLD = new MutableLiveData<>();
    private MutableLiveData<Remind> remindAddLD = new MutableLiveData<>();
    private MutableLiveData<Remind> remindModifyLD = new MutableLiveData<>();
    private MutableLiveData<Remind> remindRemoveLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> userPrecertifyLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> memorialWorkShowAgreeLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWork> memorialWorkShowNextLD = new MutableLiveData<>();
    private MutableLiveData<MemorialWork> memorialWorkShowPreLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<TradeInfo>> tradeTradeHistoryLD = new MutableLiveData<>();
    private MutableLiveData<List<TradeInfo>> memorialTradeLD = new MutableLiveData<>();
    private MutableLiveData<RmbWithdrawTips> rmbWithdrawTipsLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> managedMemorialEmptyMemorialLD = new MutableLiveData<>();
    private MutableLiveData<List<GoodsType>> tradeMarketGoodsTypeLD = new MutableLiveData<>();
    private MutableLiveData<List<MemoirCategory>> memoirCategoryLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<Memoir>> memoirSearchByFamilyTreeCategoryLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<GoodsCategory>> tradeMarketGoodsCategoryLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<TradeInfo>> tradeMarketGoodsListLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<TradeInfo>> tradeMarketMyGoodsLD = new MutableLiveData<>();
    private MutableLiveData<String> userUnregisterLD = new MutableLiveData<>();
    private MutableLiveData<List<WithdrawTips>> withdrawTipsLD = new MutableLiveData<>();
    private MutableLiveData<WithdrawInfo> rmbWithdrawApplyLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<TradeInfo>> tradeMarketTradeListLD = new MutableLiveData<>();
    private MutableLiveData<TradeDetail> tradeDetailLD = new MutableLiveData<>();
    private MutableLiveData<TradeInfo> tradeCancelLD = new MutableLiveData<>();
    private MutableLiveData<TradeInfo> tradePublishLD = new MutableLiveData<>();
    private MutableLiveData<TradeInfo> tradeBuyLD = new MutableLiveData<>();
    private MutableLiveData<TradeInfo> tradeBuyOrderPublishLD = new MutableLiveData<>();
    private MutableLiveData<TradeInfo> tradeBuyOrderSellLD = new MutableLiveData<>();
    private MutableLiveData<String> tradeTipsLD = new MutableLiveData<>();
    private MutableLiveData<MemoirComment> memoirAddCommentLD = new MutableLiveData<>();
    private MutableLiveData<PageBean<MemoirComment>> memoirCommentListLD = new MutableLiveData<>();
    private MutableLiveData<MemoirComment> memoirRemoveCommentLD = new MutableLiveData<>();
    /**
     * appConfigLD and commonConfigLD hold the same AppConfig type but are filled by different
     * calls. appConfig sends an empty model, and commonConfig sends an AppConfig built by the
     * caller, so the two results are kept apart.
     */
    private MutableLiveData<AppConfig> appConfigLD = new MutableLiveData<>();
    private MutableLiveData<AppConfig> commonConfigLD = new MutableLiveData<>();


    /**
     * 将数据转化为 PageBean对象
     **/
    private <T> PageBean<T> convertToPageBean(List<T> list, Integer count) {
        // A new PageBean is built for each response, so an observer that still holds the previous
        // page keeps its own object.
        PageBean<T> pageBean = new PageBean<>();
        // The total must not be null. A null Integer would throw NullPointerException when
        // unboxed, so null becomes 0. For example, count 57 with a list of 10 items gives total 57
        // and list size 10, while count null gives total 0.
        pageBean.total = count == null ? 0 : count;
        // The list is stored by reference as given and may be null when the reply had no data.
        // Only the total gets a default value.
        pageBean.list = list;
        return pageBean;
    }

    /**
     * 我的红包
     **/
    public Disposable mineRedPacket(RedRequest redRequest) {
        // Passes ErrorCode.RED_PACKET to createFailHandler instead of 0, so failures here are
        // reported under their own code.
        return mBaseService.mineRedPacket(redRequest).subscribe(
                (httpResponse) -> {
                    RedPacket redPacket = httpResponse.getData();
                    if (redPacket != null) {
                        // The response message is copied onto the red packet so observers of
                        // mineRedPacketLD get it from the one object they receive. When getData is
                        // null there is nowhere to put it, and the message is dropped.
                        redPacket.message = httpResponse.message;
                    }

                    // This line runs whether or not the data was null, so observers of
                    // mineRedPacketLD must accept a null RedPacket.
                    mineRedPacketLD.setValue(redPacket);
                },
                createFailHandler(AppConstants.ErrorCode.RED_PACKET));
    }

    /**
     * 创建用户的时候注册
     **/
    public Disposable userPhoneRegister(UserPhoneInfo userPhoneInfo) {
        // Failures are reported with ErrorCode.PUSH_TOKEN. On success, userPhoneRegisterLD gets
        // the UserPhoneInfo from the response, not the argument that was sent.
        return mBaseService.userPhoneRegister(userPhoneInfo).subscribe(
                (httpResponse) -> userPhoneRegisterLD.setValue(httpResponse.getData()),
                createFailHandler(AppConstants.ErrorCode.PUSH_TOKEN));
    }

    /**
     * 留念礼赠排行
     **/
    public Disposable memorialMemoryPresents(MemorialRequest memorialRequest) {
        // A paged reply whose rows and totalCount are merged into one object. For example, 20 rows
        // with totalCount 45 give a PageBean with list size 20 and total 45.
        return mBaseService.memorialMemoryPresents(memorialRequest).subscribe(
                (httpResponse) -> memorialMemoryPresentsLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)),
                createFailHandler(0));
    }

    /**
     * app版本检测
     **/
    public Disposable appUpdate() {
        // A new BaseModel is passed because the service method takes a model argument even when
        // there are no parameters. If the returned Disposable is disposed before the reply
        // arrives, appUpdateLD is not set.
        return mBaseService.appUpdate(new BaseModel())
                .subscribe((httpResponse) -> appUpdateLD.setValue
                        (httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 流水明细
     **/
    public Disposable profitDetailList(ProfitRequest profitRequest) {
        // profitRequest goes to the service unchanged. The reply's rows and totalCount become one
        // PageBean<ProfitLog> for profitDetailListLD.
        return mBaseService.profitDetailList(profitRequest).subscribe(
                (httpResponse) -> profitDetailListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)),
                createFailHandler(0));
    }

    /**
     * 获取收益类型列表
     **/
    public Disposable profitTypeList() {
        // The DictBean list from the reply is stored as a plain list, with no total attached.
        return mBaseService.profitTypeList(new BaseModel()).subscribe(
                (httpResponse) -> profitTypeListLD.setValue(httpResponse.getData()),
                createFailHandler(0));
    }

    /**
     * 收益统计
     **/
    public Disposable profitStatistic() {
        // The reply is a single ProfitStatistic. A failed call leaves the previous statistic in
        // profitStatisticLD, because the fail handler cannot reach this private field.
        return mBaseService.profitStatistic(new BaseModel()).subscribe(
                (httpResponse) -> profitStatisticLD.setValue(httpResponse.getData()),
                createFailHandler(0));
    }

    /**
     * 修改我的墓碑权限
     **/
    public Disposable myMemorialAuthEdit(MemorialRequest memorialRequest) {
        // Stores the server's Boolean as it is. A null data value reaches observers as null, so
        // unboxing it without a check would throw.
        return mBaseService.myMemorialAuthEdit(memorialRequest).subscribe(
                (httpResponse) -> myMemorialAuthEditLD.setValue(httpResponse.getData()),
                createFailHandler(0));
    }

    /**
     * 查询是否已添加过代管信息
     **/
    public Disposable managedMemorialHasAddAuth() {
        // The answer arrives as a MemorialAuthResult rather than a Boolean, so observers read it
        // from fields of that object.
        return mBaseService.managedMemorialHasAddAuth(new BaseModel())
                .subscribe((httpResponse) -> managedMemorialHasAddAuthLD.setValue
                        (httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 添加代管人
     **/
    public Disposable managedMemorialAuthAdd() {
        // Takes no arguments and sends an empty BaseModel. The Boolean reply goes to
        // managedMemorialAuthAddLD, which is separate from the managedMemorialHasAddAuth lookup.
        return mBaseService.managedMemorialAuthAdd(new BaseModel())
                .subscribe((httpResponse) -> managedMemorialAuthAddLD.setValue
                        (httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 自助红包题目
     **/
    public Disposable mineQuestion() {
        // This sends an empty BaseModel and passes ErrorCode.RED_QUESTION to createFailHandler. The result goes into
        // mineQuestionLD, the field that getMineQuestionLD returns.
        return mBaseService.mineQuestion(new BaseModel()).subscribe((httpResponse) -> mineQuestionLD.setValue(httpResponse.getData()), createFailHandler(AppConstants.ErrorCode.RED_QUESTION));
    }

    /**
     * Activity news and cooperation news use the same NewsRequest and News types but separate
     * LiveData fields, so loading one list does not replace the other.
     */
    public Disposable newsActivity(NewsRequest newsRequest) {
        return mBaseService.newsActivity(newsRequest).subscribe((httpResponse) -> newsActivityLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Paged like newsActivity: totalCount is folded into the PageBean, and a null count becomes 0.
     */
    public Disposable newsCooperation(NewsRequest newsRequest) {
        return mBaseService.newsCooperation(newsRequest).subscribe((httpResponse) -> newsCooperationLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Returns a single News rather than a page, so there is no total to carry.
     */
    public Disposable newsDetail(NewsRequest newsRequest) {
        return mBaseService.newsDetail(newsRequest).subscribe((httpResponse) -> newsDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The life-story add, detail, modify and remove calls all take a LifeStoryRequest and store a
     * LifeStoryChapter, each in its own field, so a detail load cannot be mistaken for an add
     * result.
     */
    public Disposable memorialLifeStoryChapterAdd(LifeStoryRequest lifeStoryRequest) {
        return mBaseService.memorialLifeStoryChapterAdd(lifeStoryRequest).subscribe((httpResponse) -> memorialLifeStoryChapterAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The chapter from the reply goes to memorialLifeStoryChapterDetailLD. A null data value is
     * passed on unchanged.
     */
    public Disposable memorialLifeStoryChapterDetail(LifeStoryRequest lifeStoryRequest) {
        return mBaseService.memorialLifeStoryChapterDetail(lifeStoryRequest).subscribe((httpResponse) -> memorialLifeStoryChapterDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the chapter the server returns after the change, not the request that was sent.
     */
    public Disposable memorialLifeStoryChapterModify(LifeStoryRequest lifeStoryRequest) {
        return mBaseService.memorialLifeStoryChapterModify(lifeStoryRequest).subscribe((httpResponse) -> memorialLifeStoryChapterModifyLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Even a removal stores a LifeStoryChapter. Observers get whatever the server put in data,
     * which may be null.
     */
    public Disposable memorialLifeStoryChapterRemove(LifeStoryRequest lifeStoryRequest) {
        return mBaseService.memorialLifeStoryChapterRemove(lifeStoryRequest).subscribe((httpResponse) -> memorialLifeStoryChapterRemoveLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The only paged call among the life-story methods. Its rows and totalCount are merged by
     * convertToPageBean.
     */
    public Disposable memorialLifeStoryList(LifeStoryRequest lifeStoryRequest) {
        return mBaseService.memorialLifeStoryList(lifeStoryRequest).subscribe((httpResponse) -> memorialLifeStoryListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * 根据省份查询城市
     **/
    public Disposable queryCityList(CityAreaRequest cityAreaRequest) {
        // Province, city and district lookups share CityAreaRequest but fill three separate
        // fields, so loading cities does not overwrite a province list that is still shown.
        return mBaseService.queryCityList(cityAreaRequest).subscribe((httpResponse) -> queryCityListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 根据城市查询区域
     **/
    public Disposable queryDistrictList(CityAreaRequest cityAreaRequest) {
        // Follows the same pattern as queryCityList one level down. The MyDistrict list is stored
        // as a plain list with no total.
        return mBaseService.queryDistrictList(cityAreaRequest).subscribe((httpResponse) -> queryDistrictListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询省份列表
     **/
    public Disposable queryProvinceList(CityAreaRequest cityAreaRequest) {
        // The MyProvince list goes to queryProvinceListLD. A failure leaves any earlier province
        // list in place.
        return mBaseService.queryProvinceList(cityAreaRequest).subscribe((httpResponse) -> queryProvinceListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 发送验证码
     */
    public Disposable sendValidateCode(SmsRequest request) {
        // Sending a code and checking a code write to different fields, so a screen watching the
        // check does not react to the send reply.
        return mBaseService.sendValidateCode(request).subscribe((httpResponse) -> sendValidateCodeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 校验验证码
     */
    public Disposable checkValidateCode(SmsRequest request) {
        // The Boolean comes straight from the server's data. If that data is null, observers
        // receive null, not false.
        return mBaseService.checkValidateCode(request).subscribe((httpResponse) -> checkValidateCodeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 墓碑留念页面的礼赠
     */
    public Disposable memorialMemoryPresent(CommentRequest commentRequest) {
        // CommentRequest is reused here for a present, and the reply is a MemorialPresent rather
        // than a comment.
        return mBaseService.memorialMemoryPresent(commentRequest).subscribe((httpResponse) -> memorialMemoryPresentLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 留念墓碑详情
     */
    public Disposable memoryMemorial(MemorialRequest memorialRequest) {
        // The MemoryInfo reply goes to memoryMemorialLD, which is apart from memorialDetailLD, the
        // field that holds a MemorialInfo.
        return mBaseService.memoryMemorial(memorialRequest).subscribe((httpResponse) -> memoryMemorialLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the MemorialRelation from the reply. The agree and disagree calls below write to
     * their own fields.
     */
    public Disposable memorialRelationAdd(RelationRequest relationRequest) {
        return mBaseService.memorialRelationAdd(relationRequest).subscribe((httpResponse) -> memorialRelationAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 与此墓碑的关系申请列表
     */
    public Disposable memorialRelationList(MemorialRequest memorialRequest) {
        // Relation requests come back paged. The PageBean keeps the server total next to the
        // current rows.
        return mBaseService.memorialRelationList(memorialRequest).subscribe((httpResponse) -> memorialRelationListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * 同意申请
     */
    public Disposable memorialRelationAgree(RelationRequest relationRequest) {
        // The MemorialRelation from the reply is stored in memorialRelationAgreeLD.
        return mBaseService.memorialRelationAgree(relationRequest).subscribe((httpResponse) -> memorialRelationAgreeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 拒绝申请
     **/
    public Disposable memorialRealtionDisagree(RelationRequest relationRequest) {
        // Calls the service method of the same name. The MemorialRelation reply goes to
        // memorialRealtionDisagreeLD, apart from the agree result.
        return mBaseService.memorialRealtionDisagree(relationRequest).subscribe((httpResponse) -> memorialRealtionDisagreeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询我的墓碑信息
     **/
    public Disposable myMemorial() {
        // myMemorial and myMemorialEdit store a single MemorialInfo, while managedMemorial stores
        // a list of them.
        return mBaseService.myMemorial(new BaseModel()).subscribe(
                (httpResponse) -> myMemorialLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 修改墓碑信息
     **/
    public Disposable myMemorialEdit(MemorialInfoRequest memorialInfoRequest) {
        // Stores the MemorialInfo the server returns after the edit, so observers see the server's
        // copy rather than the MemorialInfoRequest that was sent.
        return mBaseService.myMemorialEdit(memorialInfoRequest).subscribe(
                (httpResponse) -> myMemorialEditLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询管理的墓碑信息
     **/
    public Disposable managedMemorial() {
        // Returns a List<MemorialInfo> without a total, unlike the paged calls that go through
        // convertToPageBean.
        return mBaseService.managedMemorial(new BaseModel()).subscribe(
                (httpResponse) -> managedMemorialLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 创建会员订单
     **/
    public Disposable createOrder(OrderCreate orderCreate) {
        // The OrderInfo from the reply goes to createOrderLD. Payment preparation is the separate
        // prepayWeiXin call.
        return mBaseService.createOrder(orderCreate).subscribe(
                (httpResponse) -> createOrderLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询订单详情
     **/
    public Disposable queryOrderDetail() {
        // Sends an empty model, so no field of this call picks an order. The reply is typed only
        // as BaseModel.
        return mBaseService.queryOrderDetail(new BaseModel()).subscribe(
                (httpResponse) -> queryOrderDetailLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询商品分类
     **/
    public Disposable queryGoodsCategory() {
        // The Category list from this reply fits queryGoodsList, which takes a Category as its
        // request.
        return mBaseService.queryGoodsCategory(new BaseModel()).subscribe(
                (httpResponse) -> queryGoodsCategoryLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 根据商品分类ID查用户商品
     **/
    public Disposable queryGoodsList(Category category) {
        // The Category object itself is sent as the request. The GoodsSpu list that comes back
        // fits queryGoodsSku.
        return mBaseService.queryGoodsList(category).subscribe(
                (httpResponse) -> queryGoodsListLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 根据商品spu查sku
     **/
    public Disposable queryGoodsSku(GoodsSpu goodsSpu) {
        // Takes a GoodsSpu and stores its GoodsSku list. This completes the category, spu and sku
        // chain of these three calls.
        return mBaseService.queryGoodsSku(goodsSpu).subscribe(
                (httpResponse) -> queryGoodsSkuLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询用户的订单列表
     **/
    public Disposable queryOrderList(PageExt pageExt) {
        // Paged: the rows and totalCount from the reply become one PageBean<OrderInfo> in
        // queryOrderListLD.
        return mBaseService.queryOrderList(pageExt).subscribe(
                (httpResponse) -> queryOrderListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * 首页banner
     **/
    public Disposable queryIndexBanner() {
        // The banner, hot memorial, index info and top cemetery calls each send an empty model and
        // fill their own field, so running them together does not make them overwrite one another.
        return mBaseService.queryIndexBanner(new BaseModel()).subscribe(
                (httpResponse) -> queryIndexBannerLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 首页热门墓碑
     **/
    public Disposable queryIndexHotMemorials() {
        // The reply is typed as plain BaseModel, so observers get it as that type.
        return mBaseService.queryIndexHotMemorials(new BaseModel()).subscribe(
                (httpResponse) -> queryIndexHotMemorialsLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 首页信息
     **/
    public Disposable queryIndexInfo() {
        // The HomeModel reply goes to queryIndexInfoLD. A failed call leaves any earlier HomeModel
        // there for observers that attach later.
        return mBaseService.queryIndexInfo(new BaseModel()).subscribe(
                (httpResponse) -> queryIndexInfoLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 首页热门墓园
     **/
    public Disposable queryIndexTopCemetery() {
        // Like queryIndexHotMemorials, the result is typed only as BaseModel.
        return mBaseService.queryIndexTopCemetery(new BaseModel()).subscribe(
                (httpResponse) -> queryIndexTopCemeteryLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 寻人开放列表
     **/
    public Disposable queryMissList(MissPageRequest missPageRequest) {
        // A paged list of missing-person posts. For example, 10 rows with totalCount 32 give a
        // PageBean with list size 10 and total 32.
        return mBaseService.queryMissList(missPageRequest).subscribe(
                (httpResponse) -> queryMissListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * 添加走失信息
     **/
    public Disposable addMiss(MissAddRequest missAddRequest) {
        // Stores the MissDetail the server returns, not the MissAddRequest that was sent.
        return mBaseService.addMiss(missAddRequest).subscribe(
                (httpResponse) -> addMissLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 我寻到了（关闭寻人信息）
     **/
    public Disposable agreeMiss(MissRequest missRequest) {
        // The Boolean reply goes to agreeMissLD. A null data value is passed on as null.
        return mBaseService.agreeMiss(missRequest).subscribe(
                (httpResponse) -> agreeMissLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 添加寻人信息评论
     **/
    public Disposable addMissComment(MissRequest missRequest) {
        // Adding a comment stores a MemorialMiss object. Removing one, in the next method, stores
        // only a Boolean.
        return mBaseService.addMissComment(missRequest).subscribe(
                (httpResponse) -> addMissCommentLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 删除寻人评论
     **/
    public Disposable removeMissComment(MissRequest missRequest) {
        // Uses the same MissRequest type as adding a comment. Only the service method and the
        // target field differ.
        return mBaseService.removeMissComment(missRequest).subscribe(
                (httpResponse) -> removeMissCommentLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 更新寻人个人信息
     **/
    public Disposable updateMissUserCenter(MissRequest missRequest) {
        // Writes to updateMissUserCenterLD, apart from queryMissUserCenterLD, so a read result and
        // an update result can be told apart.
        return mBaseService.updateMissUserCenter(missRequest).subscribe(
                (httpResponse) -> updateMissUserCenterLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 获取用户发布的寻人信息
     **/
    public Disposable queryMissUserCenter() {
        // Sends an empty model. The UserCenter reply is read through getQueryMissUserCenterLD.
        return mBaseService.queryMissUserCenter(new BaseModel()).subscribe(
                (httpResponse) -> queryMissUserCenterLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询国家列表
     **/
    public Disposable commonCountries() {
        // The Country list is stored as a plain list with no total.
        return mBaseService.commonCountries(new BaseModel()).subscribe(
                (httpResponse) -> commonCountriesLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * 查询地区列表
     **/
    public Disposable commonArea(AreaRequest request) {
        // The AreaRequest goes to the service unchanged, and the Area list from the reply goes to
        // commonAreaLD.
        return mBaseService.commonArea(request)
                .subscribe((httpResponse) -> commonAreaLD.setValue(
                        httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Hands out the field that queryMissUserCenter fills. It holds null until that call first
     * succeeds.
     */
    public MutableLiveData<UserCenter> getQueryMissUserCenterLD() {
        return queryMissUserCenterLD;
    }

    /**
     * Stores the User from a successful login. A failed login leaves any earlier User in loginLD,
     * so a new observer may still receive that old value.
     */
    public Disposable login(LoginRequest loginRequest) {
        return mBaseService.login(loginRequest).subscribe(
                (httpResponse) -> loginLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The UserBag list is stored whole, with no paging.
     */
    public Disposable queryUserBag() {
        return mBaseService.queryUserBag(new BaseModel()).subscribe(
                (httpResponse) -> queryUserBagLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The two certification calls share AuthRequest but write to different Boolean fields.
     */
    public Disposable userCertification(AuthRequest authRequest) {
        return mBaseService.userCertification(authRequest).subscribe(
                (httpResponse) -> userCertificationLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Same as userCertification except for the service method and the field it fills.
     */
    public Disposable userCertification2(AuthRequest authRequest) {
        return mBaseService.userCertification2(authRequest).subscribe(
                (httpResponse) -> userCertification2LD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Takes a PageExt but stores a single MyInvitorInfo, not a PageBean, so no total is attached
     * here.
     */
    public Disposable userMyInvitor(PageExt pageExt) {
        return mBaseService.userMyInvitor(pageExt).subscribe(
                (httpResponse) -> userMyInvitorLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Password reset reuses RegisterRequest, and its reply is a Boolean.
     */
    public Disposable userPasswdReset(RegisterRequest registerRequest) {
        return mBaseService.userPasswdReset(registerRequest).subscribe(
                (httpResponse) -> userPasswdResetLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The User returned by registration goes to userRegisterLD, which is separate from loginLD.
     */
    public Disposable userRegister(RegisterRequest registerRequest) {
        return mBaseService.userRegister(registerRequest).subscribe(
                (httpResponse) -> userRegisterLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The relation apply, confirm and reject calls share RelationRequest, and each stores a
     * Boolean in its own field.
     */
    public Disposable userRelationApply(RelationRequest relationRequest) {
        return mBaseService.userRelationApply(relationRequest).subscribe(
                (httpResponse) -> userRelationApplyLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A null data value reaches userRelationsConfirmLD as null, so observers should check before
     * unboxing.
     */
    public Disposable userRelationsConfirm(RelationRequest relationRequest) {
        return mBaseService.userRelationsConfirm(relationRequest).subscribe(
                (httpResponse) -> userRelationsConfirmLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Takes a KeywordPageExt yet stores one MyFriends object, without going through
     * convertToPageBean.
     */
    public Disposable userRelationsList(KeywordPageExt pageExt) {
        return mBaseService.userRelationsList(pageExt).subscribe(
                (httpResponse) -> userRelationsListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Has the same shape as userRelationsConfirm, but writes to userRelationsRejectLD.
     */
    public Disposable userRelationsReject(RelationRequest relationRequest) {
        return mBaseService.userRelationsReject(relationRequest).subscribe(
                (httpResponse) -> userRelationsRejectLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores a single SimpleUserInfo rather than a page, even though the request is a
     * KeywordPageExt.
     */
    public Disposable userUniqueSearch(KeywordPageExt pageExt) {
        return mBaseService.userUniqueSearch(pageExt).subscribe(
                (httpResponse) -> userUniqueSearchLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Fetches a User with an empty model. updateUserInfo writes to a different field.
     */
    public Disposable queryUserInfo() {
        return mBaseService.queryUserInfo(new BaseModel()).subscribe(
                (httpResponse) -> queryUserInfoLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends the User object itself as the request and stores the User from the reply.
     */
    public Disposable updateUserInfo(User user) {
        return mBaseService.updateUserInfo(user).subscribe(
                (httpResponse) -> updateUserInfoLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply; a null data value reaches observers as null.
     */
    public Disposable applyVolunteer(VolunteerRequest volunteerRequest) {
        return mBaseService.applyVolunteer(volunteerRequest).subscribe(
                (httpResponse) -> applyVolunteerLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged volunteer list built by convertToPageBean.
     */
    public Disposable queryVolunteerList(PageExt pageExt) {
        return mBaseService.queryVolunteerList(pageExt).subscribe(
                (httpResponse) -> queryVolunteerListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * The UserDeposit reply goes to queryWalletDepositLD. The two log calls that follow are paged.
     */
    public Disposable queryWalletDeposit() {
        return mBaseService.queryWalletDeposit(new BaseModel()).subscribe(
                (httpResponse) -> queryWalletDepositLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The rows and totalCount become one PageBean<ProfitLog>.
     */
    public Disposable queryWalletDepositYuanLog(PageExt pageExt) {
        return mBaseService.queryWalletDepositYuanLog(pageExt).subscribe(
                (httpResponse) -> queryWalletDepositYuanLogLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * A paged TransferLog list; a null totalCount gives a total of 0.
     */
    public Disposable queryWalletDepositTransferLog(PageExt pageExt) {
        return mBaseService.queryWalletDepositTransferLog(pageExt).subscribe(
                (httpResponse) -> queryWalletDepositTransferLog.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Does not start a payment itself. It stores the WeixinPay from the reply for observers.
     */
    public Disposable prepayWeiXin(PayRequest payRequest) {
        return mBaseService.prepayWeiXin(payRequest).subscribe(
                (httpResponse) -> prepayWeiXinLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The three memo rankings take a PageExt but each stores a single MyRank, not a PageBean.
     */
    public Disposable queryAllMemo(PageExt pageExt) {
        return mBaseService.queryAllMemo(pageExt).subscribe(
                (httpResponse) -> queryAllMemoLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Same shape as queryAllMemo, writing to queryMemoAreaLD.
     */
    public Disposable queryMemoArea(PageExt pageExt) {
        return mBaseService.queryMemoArea(pageExt).subscribe(
                (httpResponse) -> queryMemoAreaLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Same shape as queryAllMemo, writing to queryMemoRelationLD.
     */
    public Disposable queryMemoRelation(PageExt pageExt) {
        return mBaseService.queryMemoRelation(pageExt).subscribe(
                (httpResponse) -> queryMemoRelationLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The star, Chinese famous and worldwide rankings are paged, and each goes through
     * convertToPageBean.
     */
    public Disposable queryRankStar(PageExt pageExt) {
        return mBaseService.queryRankStar(pageExt).subscribe(
                (httpResponse) -> queryRankStarLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Rows and total go to queryChineseFamousLD, apart from the other rankings.
     */
    public Disposable queryChineseFamous(PageExt pageExt) {
        return mBaseService.queryChineseFamous(pageExt).subscribe(
                (httpResponse) -> queryChineseFamousLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * The worldwide ranking has its own field, so it does not replace the star ranking page.
     */
    public Disposable queryRankWorldwide(PageExt pageExt) {
        return mBaseService.queryRankWorldwide(pageExt).subscribe(
                (httpResponse) -> queryRankWorldwideLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Hot search terms come back as a plain SearchHistory list.
     */
    public Disposable hotSearch() {
        return mBaseService.hotSearch(new BaseModel()).subscribe(
                (httpResponse) -> hotSearchLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * keywordSearch and keywordAndCemeteryId both take KeywordPageExt and store paged
     * SimpleMemorial lists, in separate fields.
     */
    public Disposable keywordSearch(KeywordPageExt pageExt) {
        return mBaseService.keywordSearch(pageExt).subscribe(
                (httpResponse) -> keywordSearchLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Writes to keywordAndCemeteryIdLD, so a search limited to a cemetery does not overwrite the
     * general keyword results.
     */
    public Disposable keywordAndCemeteryId(KeywordPageExt pageExt) {
        return mBaseService.keywordAndCemeteryId(pageExt).subscribe(
                (httpResponse) -> keywordAndCemeteryIdLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * addMemoir, addMemoirChapter and deleteMemoirChapter all take MemoirRequest, and each fills
     * its own field.
     */
    public Disposable addMemoir(MemoirRequest memoirAdd) {
        return mBaseService.addMemoir(memoirAdd).subscribe(
                (httpResponse) -> addMemoirLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the MemoirChapter returned by the server after adding.
     */
    public Disposable addMemoirChapter(MemoirRequest memoirAdd) {
        return mBaseService.addMemoirChapter(memoirAdd).subscribe(
                (httpResponse) -> addMemoirChapterLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Even a deletion stores a MemoirChapter, possibly null, in deleteMemoirChapterLD.
     */
    public Disposable deleteMemoirChapter(MemoirRequest memoirAdd) {
        return mBaseService.deleteMemoirChapter(memoirAdd).subscribe(
                (httpResponse) -> deleteMemoirChapterLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The chapter detail goes to detailMemoirChapterLD, separate from the read results below.
     */
    public Disposable detailMemoirChapter(MemoirRequest memoirRequest) {
        return mBaseService.detailMemoirChapter(memoirRequest).subscribe(
                (httpResponse) -> detailMemoirChapterLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * readMemoirChapter, chapterReadNext and chapterReadPre take MemoirChapterRequest and fill
     * three fields, so a next-chapter reply does not replace the chapter shown by a plain read.
     */
    public Disposable readMemoirChapter(MemoirChapterRequest memoirChapterRequest) {
        return mBaseService.readMemoirChapter(memoirChapterRequest).subscribe(
                (httpResponse) -> readMemoirChapterLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The next chapter goes to chapterReadNextLD. A null data value reaches observers unchanged.
     */
    public Disposable chapterReadNext(MemoirChapterRequest memoirChapterRequest) {
        return mBaseService.chapterReadNext(memoirChapterRequest).subscribe(
                (httpResponse) -> chapterReadNextLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The previous chapter goes to chapterReadPreLD.
     */
    public Disposable chapterReadPre(MemoirChapterRequest memoirChapterRequest) {
        return mBaseService.chapterReadPre(memoirChapterRequest).subscribe(
                (httpResponse) -> chapterReadPreLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the MemoirChapter from the reply after the update, not the request that was sent.
     */
    public Disposable updateMemoirChapter(MemoirRequest updateRequest) {
        return mBaseService.updateMemoirChapter(updateRequest).subscribe(
                (httpResponse) -> updateMemoirChapterLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Deleting a whole memoir yields a Boolean, unlike chapter deletion, which yields a
     * MemoirChapter.
     */
    public Disposable deleteMemoir(MemoirRequest memoirRequest) {
        return mBaseService.deleteMemoir(memoirRequest).subscribe(
                (httpResponse) -> deleteMemoirLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Calls the service's detailMemoir. The MemoirDetail reply goes to detailMemoirLD.
     */
    public Disposable detailMeoir(MemoirRequest memoirRequest) {
        return mBaseService.detailMemoir(memoirRequest).subscribe(
                (httpResponse) -> detailMemoirLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A List<Memoir> with no total, unlike searchMemoir, which is paged.
     */
    public Disposable myMemoir() {
        return mBaseService.myMemoir(new BaseModel()).subscribe(
                (httpResponse) -> myMemoirLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The SortPageExt is sent unchanged, and the rows and totalCount become one PageBean<Memoir>.
     */
    public Disposable searchMemoir(SortPageExt pageExt) {
        return mBaseService.searchMemoir(pageExt).subscribe(
                (httpResponse) -> searchMemoirLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Stores the Memoir the server returns after the update.
     */
    public Disposable updateMemoir(MemoirRequest memoirRequest) {
        return mBaseService.updateMemoir(memoirRequest).subscribe(
                (httpResponse) -> updateMemoirLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The MemoirComment from the reply goes to memoirAddCommentLD.
     */
    public Disposable memoirAddComment(MemoirCommentRequest memoirCommentRequest) {
        return mBaseService.memoirAddComment(memoirCommentRequest).subscribe(
                (httpResponse) -> memoirAddCommentLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged comment list, merged with its total by convertToPageBean.
     */
    public Disposable memoirCommentList(MemoirCommentRequest memoirCommentRequest) {
        return mBaseService.memoirCommentList(memoirCommentRequest).subscribe(
                (httpResponse) -> memoirCommentListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Removal stores a MemoirComment rather than a Boolean.
     */
    public Disposable memoirRemoveComment(MemoirCommentRequest memoirCommentRequest) {
        return mBaseService.memoirRemoveComment(memoirCommentRequest).subscribe(
                (httpResponse) -> memoirRemoveCommentLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Fetches a MemorialWill with an empty model. Adding and updating a will write to their own
     * fields.
     */
    public Disposable memorialMyWill() {
        return mBaseService.memorialMyWill(new BaseModel()).subscribe(
                (httpResponse) -> memorialMyWillLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the MemorialWill from the reply after adding.
     */
    public Disposable memorialWillAdd(WillRequest willRequest) {
        return mBaseService.memorialWillAdd(willRequest).subscribe(
                (httpResponse) -> memorialWillAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The price comes back inside a Cemetery object in memorialUpgradePriceLD.
     */
    public Disposable memorialUpgradePrice(CemeteryRequest cemeteryRequest) {
        return mBaseService.memorialUpgradePrice(cemeteryRequest).subscribe(
                (httpResponse) -> memorialUpgradePriceLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Shares CemeteryRequest with memorialUpgradePrice but stores a Boolean instead.
     */
    public Disposable memorialUpdate(CemeteryRequest cemeteryRequest) {
        return mBaseService.memorialUpdate(cemeteryRequest).subscribe(
                (httpResponse) -> memorialUpdateLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the updated MemorialWill, separate from memorialWillAddLD.
     */
    public Disposable memorialWillUpdate(WillRequest willRequest) {
        return mBaseService.memorialWillUpdate(willRequest).subscribe(
                (httpResponse) -> memorialWillUpdateLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged MemorialWork list. A null totalCount gives a total of 0.
     */
    public Disposable memorialWorkList(MemorialRequest memorialRequest) {
        return mBaseService.memorialWorkList(memorialRequest).subscribe(
                (httpResponse) -> memorialWorkListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * The Cemetery list from the reply is stored without a total.
     */
    public Disposable queryCemeteryChild(CemeteryRequest cemeteryRequest) {
        return mBaseService.queryCemeteryChild(cemeteryRequest).subscribe(
                (httpResponse) -> queryCemeteryChildLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The Legend list for the CemeteryRequest goes to queryCemeteryLegendsLD.
     */
    public Disposable queryCemeteryLegends(CemeteryRequest cemeteryRequest) {
        return mBaseService.queryCemeteryLegends(cemeteryRequest).subscribe(
                (httpResponse) -> queryCemeteryLegendsLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The MemorialAddress from the reply goes to queryMemorialAddressLD. An edit goes to a
     * separate field.
     */
    public Disposable queryMemorialAddress(MemorialRequest memorialRequest) {
        return mBaseService.queryMemorialAddress(memorialRequest).subscribe(
                (httpResponse) -> queryMemorialAddressLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends the MemorialAddress itself as the request and stores the address the server returns.
     */
    public Disposable memorialAddressEdit(MemorialAddress memorialAddress) {
        return mBaseService.memorialAddressEdit(memorialAddress).subscribe(
                (httpResponse) -> memorialAddressEditLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Follow and unfollow write to separate Boolean fields, so the two results cannot be mixed up.
     */
    public Disposable memorialAttention(MemorialRequest memorialRequest) {
        return mBaseService.memorialAttention(memorialRequest).subscribe(
                (httpResponse) -> memorialAttentionLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply in memorialAttentionCancelLD; null data stays null.
     */
    public Disposable memorialAttentionCancel(MemorialRequest memorialRequest) {
        return mBaseService.memorialAttentionCancel(memorialRequest).subscribe(
                (httpResponse) -> memorialAttentionCancelLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends an empty model and stores the followed MemorialInfo list without a total.
     */
    public Disposable memorialAttentionList() {
        return mBaseService.memorialAttentionList(new BaseModel()).subscribe(
                (httpResponse) -> memorialAttentionListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The MemorialInfo reply goes to memorialDetailLD, apart from myMemorialLD.
     */
    public Disposable memorialDetail(MemorialRequest memorialRequest) {
        return mBaseService.memorialDetail(memorialRequest).subscribe(
                (httpResponse) -> memorialDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The comment add, clear and report calls share CommentRequest and store a Boolean each, in
     * separate fields.
     */
    public Disposable memorialCommentAdd(CommentRequest commentRequest) {
        return mBaseService.memorialCommentAdd(commentRequest).subscribe(
                (httpResponse) -> memorialCommentAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply in memorialCommentClearLD.
     */
    public Disposable memorialCommentClear(CommentRequest commentRequest) {
        return mBaseService.memorialCommentClear(commentRequest).subscribe(
                (httpResponse) -> memorialCommentClearLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The comment list is paged and keeps the server total in the PageBean.
     */
    public Disposable queryMemorialCommentList(CommentRequest commentRequest) {
        return mBaseService.queryMemorialCommentList(commentRequest).subscribe(
                (httpResponse) -> queryMemorialCommentListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Boolean reply in memorialCommentReportLD.
     */
    public Disposable memorialCommentReport(CommentRequest commentRequest) {
        return mBaseService.memorialCommentReport(commentRequest).subscribe(
                (httpResponse) -> memorialCommentReportLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Takes a MemorialLinkWork and stores the MemorialWork from the reply.
     */
    public Disposable memorialWorkLinkAdd(MemorialLinkWork memorialLinkWork) {
        return mBaseService.memorialWorkLinkAdd(memorialLinkWork).subscribe(
                (httpResponse) -> memorialWorkLinkAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Deletion sends a MemorialWork, not a MemorialLinkWork, and stores a Boolean.
     */
    public Disposable memorialWorkLinkDelete(MemorialWork memorialWork) {
        return mBaseService.memorialWorkLinkDelete(memorialWork).subscribe(
                (httpResponse) -> memorialWorkLinkDeleteLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The MemorialWork from the reply goes to memorialWorkLinkDetailLD.
     */
    public Disposable memorialWorkLinkDetail(MemorialWork memorialWork) {
        return mBaseService.memorialWorkLinkDetail(memorialWork).subscribe(
                (httpResponse) -> memorialWorkLinkDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged list of linked works for a MemorialRequest.
     */
    public Disposable memorialWorkLinkList(MemorialRequest memorialRequest) {
        return mBaseService.memorialWorkLinkList(memorialRequest).subscribe(
                (httpResponse) -> memorialWorkLinkListLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Report takes a MemorialLinkWork and stores a Boolean.
     */
    public Disposable memorialWorkLinkReport(MemorialLinkWork memorialLinkWork) {
        return mBaseService.memorialWorkLinkReport(memorialLinkWork).subscribe(
                (httpResponse) -> memorialWorkLinkReportLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the MemorialWork the server returns after the update.
     */
    public Disposable memorialWorkLinkUpdate(MemorialLinkWork memorialLinkWork) {
        return mBaseService.memorialWorkLinkUpdate(memorialLinkWork).subscribe(
                (httpResponse) -> memorialWorkLinkUpdateLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged list of the caller's own links, built from a PageExt reply.
     */
    public Disposable memorialWorkMyLinks(PageExt pageExt) {
        return mBaseService.memorialWorkMyLinks(pageExt).subscribe(
                (httpResponse) -> memorialWorkMyLinksLD.setValue(convertToPageBean(httpResponse.getData(), httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Reuses CommentRequest for a memorial report and stores the MemorialReport from the reply.
     */
    public Disposable memorialReport(CommentRequest commentRequest) {
        return mBaseService.memorialReport(commentRequest).subscribe(
                (httpResponse) -> memorialReportLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The AuthGrade list from an empty-model request is stored without a total.
     */
    public Disposable memorialGrades() {
        return mBaseService.memorialGrades(new BaseModel()).subscribe(
                (httpResponse) -> memorialGradesLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * GradeRequest goes to the service unchanged, and the result is a Boolean.
     */
    public Disposable memorialGradeUpgrade(GradeRequest gradeRequest) {
        return mBaseService.memorialGradeUpgrade(gradeRequest).subscribe(
                (httpResponse) -> memorialGradeUpgradeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A transfer yields a Boolean. A null data value reaches observers as null.
     */
    public Disposable depositTransfer(TransferRequest transferRequest) {
        return mBaseService.depositTransfer(transferRequest).subscribe(
                (httpResponse) -> depositTransferLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * flashTradeList and myFlashTradeList take FlashTradeRequest and each builds a PageBean for
     * its own field.
     */
    public Disposable flashTradeList(FlashTradeRequest flashTradeRequest) {
        return mBaseService.flashTradeList(flashTradeRequest).subscribe(
                (httpResponse) -> flashTradeListLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Same request type as flashTradeList, but the results land in myFlashTradeListLD.
     */
    public Disposable myFlashTradeList(FlashTradeRequest flashTradeRequest) {
        return mBaseService.myFlashTradeList(flashTradeRequest).subscribe(
                (httpResponse) -> myFlashTradeListLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)) // 将httpResponse.getData();还原为PageBean对象, 包涵totalCount信息.
                , createFailHandler(0));
    }

    /**
     * Publishing stores the FlashTrade the server returns.
     */
    public Disposable flashTradePublish(FlashTradeRequest flashTradeRequest) {
        return mBaseService.flashTradePublish(flashTradeRequest).subscribe(
                (httpResponse) -> flashTradePublishLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Trading and cancelling store Booleans in separate fields.
     */
    public Disposable flashTradeTrade(FlashTradeRequest flashTradeRequest) {
        return mBaseService.flashTradeTrade(flashTradeRequest).subscribe(
                (httpResponse) -> flashTradeTradeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply in flashTradeCancelLD.
     */
    public Disposable flashTradeCancel(FlashTradeRequest flashTradeRequest) {
        return mBaseService.flashTradeCancel(flashTradeRequest).subscribe(
                (httpResponse) -> flashTradeCancelLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Lock, profit prediction and profit withdrawal all take a LockBill but store different types.
     */
    public Disposable lockMemoLocker(LockBill lockBill) {
        return mBaseService.lockMemoLocker(lockBill).subscribe(
                (httpResponse) -> lockMemoLockerLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends an empty model yet stores a PageBean built from the reply's rows and totalCount.
     */
    public Disposable mineMemoLocker() {
        return mBaseService.mineMemoLocker(new BaseModel()).subscribe(
                (httpResponse) -> mineMemoLockerLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)),
                createFailHandler(0));
    }

    /**
     * The PredictProfit from the reply goes to predictMemoLockerProfitLD.
     */
    public Disposable predictMemoLockerProfit(LockBill lockBill) {
        return mBaseService.predictMemoLockerProfit(lockBill).subscribe(
                (httpResponse) -> predictMemoLockerProfitLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply in withdrawMemoLockerProfitLD.
     */
    public Disposable withdrawMemoLockerProfit(LockBill lockBill) {
        return mBaseService.withdrawMemoLockerProfit(lockBill).subscribe(
                (httpResponse) -> withdrawMemoLockerProfitLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The HelpModel list is stored as a plain list.
     */
    public Disposable commonHelp() {
        return mBaseService.commonHelp(new BaseModel()).subscribe(
                (httpResponse) -> commonHelpLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The WalletAddress list from an empty-model request is stored without a total.
     */
    public Disposable walletAddressList() {
        return mBaseService.walletAddressList(new BaseModel()).subscribe(
                (httpResponse) -> walletAddressListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The add, auth, detail, edit and remove calls all take a WalletAddress. The first four store
     * a WalletAddress, and remove stores a Boolean.
     */
    public Disposable walletAddressAdd(WalletAddress walletAddress) {
        return mBaseService.walletAddressAdd(walletAddress).subscribe(
                (httpResponse) -> walletAddressAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The WalletAddress from the reply goes to walletAddressAuthLD.
     */
    public Disposable walletAddressAuth(WalletAddress walletAddress) {
        return mBaseService.walletAddressAuth(walletAddress).subscribe(
                (httpResponse) -> walletAddressAuthLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Detail results go to their own field, so they do not overwrite an edit reply.
     */
    public Disposable walletAddressDetail(WalletAddress walletAddress) {
        return mBaseService.walletAddressDetail(walletAddress).subscribe(
                (httpResponse) -> walletAddressDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the WalletAddress the server returns after the edit.
     */
    public Disposable walletAddressEdit(WalletAddress walletAddress) {
        return mBaseService.walletAddressEdit(walletAddress).subscribe(
                (httpResponse) -> walletAddressEditLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply; a null value reaches observers unchanged.
     */
    public Disposable walletAddressRemove(WalletAddress walletAddress) {
        return mBaseService.walletAddressRemove(walletAddress).subscribe(
                (httpResponse) -> walletAddressRemoveLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The WalletType list is stored without a total.
     */
    public Disposable walletTypeList() {
        return mBaseService.walletTypeList(new BaseModel()).subscribe(
                (httpResponse) -> walletTypeListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The Integer from the reply goes to flashTradeAuthLD as it is.
     */
    public Disposable flashTradeAuth() {
        return mBaseService.flashTradeAuth(new BaseModel()).subscribe(
                (httpResponse) -> flashTradeAuthLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The MyInvitorInfo from an empty-model request goes to queryUserInviteInfoLD, not
     * userMyInvitorLD.
     */
    public Disposable queryUserInviteInfo() {
        return mBaseService.queryUserInviteInfo(new BaseModel()).subscribe(
                (httpResponse) -> queryUserInviteInfoLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged InvitorInfo list merged with its total.
     */
    public Disposable queryUserInviteList(PageExt pageExt) {
        return mBaseService.queryUserInviteList(pageExt).subscribe(
                (httpResponse) -> queryUserInviteListLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)),
                createFailHandler(0));
    }

    /**
     * Stores the String from the reply in gameLinkLD.
     */
    public Disposable gameLink() {
        return mBaseService.gameLink(new BaseModel()).subscribe(
                (httpResponse) -> gameLinkLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends an empty model yet gets a paged reply, turned into a PageBean<Suggestion>.
     */
    public Disposable suggestionList() {
        return mBaseService.suggestionList(new BaseModel()).subscribe(
                (httpResponse) -> suggestionListLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Sends a Suggestion and stores the Suggestion from the reply as the detail.
     */
    public Disposable suggestionDetail(Suggestion suggestion) {
        return mBaseService.suggestionDetail(suggestion).subscribe(
                (httpResponse) -> suggestionDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Submitting also sends a Suggestion, but its reply lands in suggestionLD, apart from the
     * detail field.
     */
    public Disposable suggestion(Suggestion suggestion) {
        return mBaseService.suggestion(suggestion).subscribe(
                (httpResponse) -> suggestionLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Map tips come back paged from an empty-model request.
     */
    public Disposable mapTips() {
        return mBaseService.mapTips(new BaseModel()).subscribe(
                (httpResponse) -> mapTipsLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Sends the MapModel as the request and stores the MapModel from the reply.
     */
    public Disposable mapAdd(MapModel mapModel) {
        return mBaseService.mapAdd(mapModel).subscribe(
                (httpResponse) -> mapAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the ArrayList<String> from the reply in inviteShareLD.
     */
    public Disposable inviteShare() {
        return mBaseService.inviteShare(new BaseModel()).subscribe(
                (httpResponse) -> inviteShareLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The Remind list from an empty-model request is stored without a total.
     */
    public Disposable remindList() {
        return mBaseService.remindList(new BaseModel()).subscribe(
                (httpResponse) -> remindListLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The detail, add, modify and remove calls all take a Remind and store a Remind, each in its
     * own field.
     */
    public Disposable remindDetail(Remind remind) {
        return mBaseService.remindDetail(remind).subscribe(
                (httpResponse) -> remindDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the Remind the server returns after adding.
     */
    public Disposable remindAdd(Remind remind) {
        return mBaseService.remindAdd(remind).subscribe(
                (httpResponse) -> remindAddLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the Remind from the reply after the change.
     */
    public Disposable remindModify(Remind remind) {
        return mBaseService.remindModify(remind).subscribe(
                (httpResponse) -> remindModifyLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Even a removal stores a Remind, possibly null, in remindRemoveLD.
     */
    public Disposable remindRemove(Remind remind) {
        return mBaseService.remindRemove(remind).subscribe(
                (httpResponse) -> remindRemoveLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply from an empty-model request.
     */
    public Disposable userPrecertify() {
        return mBaseService.userPrecertify(new BaseModel()).subscribe(
                (httpResponse) -> userPrecertifyLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Takes a MemorialWork and stores a Boolean.
     */
    public Disposable memorialWorkShowAgree(MemorialWork memorialWork) {
        return mBaseService.memorialWorkShowAgree(memorialWork).subscribe(
                (httpResponse) -> memorialWorkShowAgreeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Next and previous send an empty model and fill separate fields with a MemorialWork.
     */
    public Disposable memorialWorkShowNext() {
        return mBaseService.memorialWorkShowNext(new BaseModel()).subscribe(
                (httpResponse) -> memorialWorkShowNextLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The MemorialWork from the reply goes to memorialWorkShowPreLD.
     */
    public Disposable memorialWorkShowPre() {
        return mBaseService.memorialWorkShowPre(new BaseModel()).subscribe(
                (httpResponse) -> memorialWorkShowPreLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged trade history built from the reply's rows and totalCount.
     */
    public Disposable tradeTradeHistory(TradeRequest tradeRequest) {
        return mBaseService.tradeTradeHistory(tradeRequest).subscribe(
                (httpResponse) -> tradeTradeHistoryLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * A List<TradeInfo> for a MemorialRequest, stored without a total.
     */
    public Disposable memorialTrade(MemorialRequest memorialRequest) {
        return mBaseService.memorialTrade(memorialRequest).subscribe(
                (httpResponse) -> memorialTradeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The RmbWithdrawTips from an empty-model request goes to rmbWithdrawTipsLD.
     */
    public Disposable rmbWithdrawTips() {
        return mBaseService.rmbWithdrawTips(new BaseModel()).subscribe(
                (httpResponse) -> rmbWithdrawTipsLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Boolean reply from an empty-model request.
     */
    public Disposable managedMemorialEmptyMemorial() {
        return mBaseService.managedMemorialEmptyMemorial(new BaseModel()).subscribe(
                (httpResponse) -> managedMemorialEmptyMemorialLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The GoodsType list is stored as a plain list.
     */
    public Disposable tradeMarketGoodsType() {
        return mBaseService.tradeMarketGoodsType(new BaseModel()).subscribe(
                (httpResponse) -> tradeMarketGoodsTypeLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged GoodsCategory list for a TradeRequest.
     */
    public Disposable tradeMarketGoodsCategory(TradeRequest tradeRequest) {
        return mBaseService.tradeMarketGoodsCategory(tradeRequest).subscribe(
                (httpResponse) -> tradeMarketGoodsCategoryLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)),
                createFailHandler(0));
    }

    /**
     * A paged TradeInfo list in tradeMarketGoodsListLD, apart from the caller's own goods.
     */
    public Disposable tradeMarketGoodsList(TradeRequest tradeRequest) {
        return mBaseService.tradeMarketGoodsList(tradeRequest).subscribe(
                (httpResponse) -> tradeMarketGoodsListLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Takes a PageExt rather than a TradeRequest and stores a paged TradeInfo list.
     */
    public Disposable tradeMarketMyGoods(PageExt pageExt) {
        return mBaseService.tradeMarketMyGoods(pageExt).subscribe(
                (httpResponse) -> tradeMarketMyGoodsLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Reuses LoginRequest and stores the String from the reply.
     */
    public Disposable userUnregister(LoginRequest loginRequest) {
        return mBaseService.userUnregister(loginRequest).subscribe(
                (httpResponse) -> userUnregisterLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The WithdrawTips list from an empty-model request is stored without a total.
     */
    public Disposable withdrawTips() {
        return mBaseService.withdrawTips(new BaseModel()).subscribe(
                (httpResponse) -> withdrawTipsLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends the WithdrawApply and stores the WithdrawInfo from the reply.
     */
    public Disposable rmbWithdrawApply(WithdrawApply withdrawApply) {
        return mBaseService.rmbWithdrawApply(withdrawApply).subscribe(
                (httpResponse) -> rmbWithdrawApplyLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The TradeDetail reply goes to tradeDetailLD.
     */
    public Disposable tradeDetail(TradeRequest tradeRequest) {
        return mBaseService.tradeDetail(tradeRequest).subscribe(
                (httpResponse) -> tradeDetailLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * A paged TradeInfo list in tradeMarketTradeListLD.
     */
    public Disposable tradeMarketTradeList(TradeRequest tradeRequest) {
        return mBaseService.tradeMarketTradeList(tradeRequest).subscribe(
                (httpResponse) -> tradeMarketTradeListLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * The cancel, publish, buy, buy-order publish and buy-order sell calls all take a TradeRequest
     * and store a TradeInfo, each in its own field.
     */
    public Disposable tradeCancel(TradeRequest tradeRequest) {
        return mBaseService.tradeCancel(tradeRequest).subscribe(
                (httpResponse) -> tradeCancelLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the TradeInfo the server returns after publishing.
     */
    public Disposable tradePublish(TradeRequest tradeRequest) {
        return mBaseService.tradePublish(tradeRequest).subscribe(
                (httpResponse) -> tradePublishLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The TradeInfo from the reply goes to tradeBuyLD.
     */
    public Disposable tradeBuy(TradeRequest tradeRequest) {
        return mBaseService.tradeBuy(tradeRequest).subscribe(
                (httpResponse) -> tradeBuyLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The TradeInfo from the reply goes to tradeBuyOrderPublishLD.
     */
    public Disposable tradeBuyOrderPublish(TradeRequest tradeRequest) {
        return mBaseService.tradeBuyOrderPublish(tradeRequest).subscribe(
                (httpResponse) -> tradeBuyOrderPublishLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * The TradeInfo from the reply goes to tradeBuyOrderSellLD.
     */
    public Disposable tradeBuyOrderSell(TradeRequest tradeRequest) {
        return mBaseService.tradeBuyOrderSell(tradeRequest).subscribe(
                (httpResponse) -> tradeBuyOrderSellLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Stores the String from an empty-model request in tradeTipsLD.
     */
    public Disposable tradeTips() {
        return mBaseService.tradeTips(new BaseModel()).subscribe(
                (httpResponse) -> tradeTipsLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends a MemoirCategory and stores a list of MemoirCategory without a total.
     */
    public Disposable memoirCategory(MemoirCategory memoirCategory) {
        return mBaseService.memoirCategory(memoirCategory).subscribe(
                (httpResponse) -> memoirCategoryLD.setValue(httpResponse.getData()),
                createFailHandler(0));
    }

    /**
     * Takes a Category and stores a paged Memoir list.
     */
    public Disposable memoirSearchByFamilyTreeCategory(Category category) {
        return mBaseService.memoirSearchByFamilyTreeCategory(category).subscribe(
                (httpResponse) -> memoirSearchByFamilyTreeCategoryLD.setValue(convertToPageBean(httpResponse.getData(),
                        httpResponse.totalCount)), createFailHandler(0));
    }

    /**
     * Asks the service to build a QR image for url. The listener callback runs on whatever thread
     * the service's stream delivers the bitmap on.
     */
    public Disposable createQrCode(String url, final QrCodeListener listener) {
        // The result goes to the listener, not to a LiveData, so it is not kept or replayed to
        // observers that attach later. The listener is called without a null check and must be
        // non-null. Failures go to the handler from createFailHandler, not to the listener.
        return mBaseService.createQrCode(url).subscribe((bitmap) -> listener.onResult(bitmap), createFailHandler(0));
    }

    /**
     * Works like the two-argument form but also passes a logo Bitmap to the service. The listener
     * must be non-null here too, and errors skip it.
     */
    public Disposable createQrCode(String url, Bitmap logo, final QrCodeListener listener) {
        return mBaseService.createQrCode(url, logo).subscribe((bitmap) -> listener.onResult(bitmap), createFailHandler(0));
    }

    /**
     * 倒计时
     */
    public Disposable countdown(int count, final CountdownListener listener) {
        // Errors go to the listener's onCountdownFailed, not to createFailHandler. RxJava calls
        // the fourth consumer on subscription, so onCountdownStart fires before the first
        // onCountdown tick, and onCountdownCompleted follows the last tick. After a failure,
        // neither onCountdown nor onCountdownCompleted is called again.
        return mBaseService.countdown(count)
                .subscribe(aLong -> listener.onCountdown(aLong)
                        , throwable -> listener.onCountdownFailed()
                        , () -> listener.onCountdownCompleted()
                        , disposable -> listener.onCountdownStart());
    }


    /**
     * Sends an empty model, and the AppConfig reply goes to appConfigLD.
     */
    public Disposable appConfig() {
        return mBaseService.appConfig(new BaseModel()).subscribe(
                (httpResponse) -> appConfigLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Sends the caller's AppConfig, and the reply goes to commonConfigLD.
     */
    public Disposable commonConfig(AppConfig appConfig) {
        return mBaseService.commonConfig(appConfig).subscribe(
                (httpResponse) -> commonConfigLD.setValue(httpResponse.getData()), createFailHandler(0));
    }

    /**
     * Returns the mutable object itself, so a caller can set a value on it, and observers cannot
     * tell such a value from an appConfig reply.
     */
    public MutableLiveData<AppConfig> getAppConfigLD() {
        return appConfigLD;
    }

    /**
     * Filled by commonConfig; null until that call first succeeds.
     */
    public MutableLiveData<AppConfig> getCommonConfigLD() {
        return commonConfigLD;
    }

    /**
     * Filled by login; keeps the last User after a failed attempt.
     */
    public MutableLiveData<User> getLoginLD() {
        return loginLD;
    }

    /**
     * Filled by queryMissList with a PageBean whose total is never null.
     */
    public MutableLiveData<PageBean<MissDetail>> getQueryMissListLD() {
        return queryMissListLD;
    }

    /**
     * Filled by queryIndexBanner with the banner list from the reply.
     */
    public MutableLiveData<List<BannerItem>> getQueryIndexBannerLD() {
        return queryIndexBannerLD;
    }

    public MutableLiveData<BaseModel> getQueryIndexHotMemorialsLD() {
        return queryIndexHotMemorialsLD;
    }

    /**
     * Filled by queryIndexInfo; null until the first success.
     */
    public MutableLiveData<HomeModel> getQueryIndexInfoLD() {
        return queryIndexInfoLD;
    }

    public MutableLiveData<BaseModel> getQueryIndexTopCemeteryLD() {
        return queryIndexTopCemeteryLD;
    }

    public MutableLiveData<List<UserBag>> getQueryUserBagLD() {
        return queryUserBagLD;
    }

    /**
     * Filled by userCertification; its Boolean can be null.
     */
    public MutableLiveData<Boolean> getUserCertificationLD() {
        return userCertificationLD;
    }

    public MutableLiveData<Boolean> getUserCertification2LD() {
        return userCertification2LD;
    }

    public MutableLiveData<MyInvitorInfo> getUserMyInvitorLD() {
        return userMyInvitorLD;
    }

    public MutableLiveData<Boolean> getUserPasswdResetLD() {
        return userPasswdResetLD;
    }

    /**
     * Filled by userRegister, separate from getLoginLD.
     */
    public MutableLiveData<User> getUserRegisterLD() {
        return userRegisterLD;
    }

    public MutableLiveData<Boolean> getUserRelationApplyLD() {
        return userRelationApplyLD;
    }

    public MutableLiveData<Boolean> getUserRelationsConfirmLD() {
        return userRelationsConfirmLD;
    }

    /**
     * Filled by userRelationsList with a single MyFriends object.
     */
    public MutableLiveData<MyFriends> getUserRelationsListLD() {
        return userRelationsListLD;
    }

    public MutableLiveData<Boolean> getUserRelationsRejectLD() {
        return userRelationsRejectLD;
    }

    public MutableLiveData<SimpleUserInfo> getUserUniqueSearchLD() {
        return userUniqueSearchLD;
    }

    /**
     * Filled by queryUserInfo; updateUserInfo results are in getUpdateUserInfoLD instead.
     */
    public MutableLiveData<User> getQueryUserInfoLD() {
        return queryUserInfoLD;
    }

    public MutableLiveData<User> getUpdateUserInfoLD() {
        return updateUserInfoLD;
    }

    public MutableLiveData<Boolean> getApplyVolunteerLD() {
        return applyVolunteerLD;
    }

    /**
     * Filled by queryVolunteerList with a PageBean that carries the total.
     */
    public MutableLiveData<PageBean<SimpleUserInfo>> getQueryVolunteerListLD() {
        return queryVolunteerListLD;
    }

    /**
     * Filled by addMiss with the MissDetail from the reply.
     */
    public MutableLiveData<MissDetail> getAddMissLD() {
        return addMissLD;
    }

    public MutableLiveData<Boolean> getAgreeMissLD() {
        return agreeMissLD;
    }

    public MutableLiveData<MemorialMiss> getAddMissCommentLD() {
        return addMissCommentLD;
    }

    public MutableLiveData<Boolean> getRemoveMissCommentLD() {
        return removeMissCommentLD;
    }

    public MutableLiveData<UserCenter> getUpdateMissUserCenterLD() {
        return updateMissUserCenterLD;
    }

    public MutableLiveData<String> getUploadImageLD() {
        return uploadImageLD;
    }

    /**
     * Filled by createOrder; null until an order reply arrives.
     */
    public MutableLiveData<OrderInfo> getCreateOrderLD() {
        return createOrderLD;
    }

    public MutableLiveData<BaseModel> getQueryOrderDetailLD() {
        return queryOrderDetailLD;
    }

    public MutableLiveData<List<Category>> getQueryGoodsCategoryLD() {
        return queryGoodsCategoryLD;
    }

    public MutableLiveData<List<GoodsSpu>> getQueryGoodsListLD() {
        return queryGoodsListLD;
    }

    public MutableLiveData<List<GoodsSku>> getQueryGoodsSkuLD() {
        return queryGoodsSkuLD;
    }

    /**
     * Filled by queryOrderList; the total defaults to 0 when the reply had none.
     */
    public MutableLiveData<PageBean<OrderInfo>> getQueryOrderListLD() {
        return queryOrderListLD;
    }

    /**
     * Filled by queryWalletDeposit with the UserDeposit from the reply.
     */
    public MutableLiveData<UserDeposit> getQueryWalletDepositLD() {
        return queryWalletDepositLD;
    }

    /**
     * Filled by prepayWeiXin with the WeixinPay from the reply.
     */
    public MutableLiveData<WeixinPay> getPrepayWeiXinLD() {
        return prepayWeiXinLD;
    }

    public MutableLiveData<PageBean<SimpleMemorial>> getQueryChineseFamousLD() {
        return queryChineseFamousLD;
    }

    /**
     * Filled by queryAllMemo with a single MyRank.
     */
    public MutableLiveData<MyRank> getQueryAllMemoLD() {
        return queryAllMemoLD;
    }

    public MutableLiveData<MyRank> getQueryMemoAreaLD() {
        return queryMemoAreaLD;
    }

    public MutableLiveData<MyRank> getQueryMemoRelationLD() {
        return queryMemoRelationLD;
    }

    /**
     * Filled by queryRankStar with a paged list.
     */
    public MutableLiveData<PageBean<SimpleMemorial>> getQueryRankStarLD() {
        return queryRankStarLD;
    }

    public MutableLiveData<PageBean<SimpleMemorial>> getQueryRankWorldwideLD() {
        return queryRankWorldwideLD;
    }

    public MutableLiveData<List<SearchHistory>> getHotSearchLD() {
        return hotSearchLD;
    }

    /**
     * Filled by keywordSearch; keywordAndCemeteryId results are in a separate field.
     */
    public MutableLiveData<PageBean<SimpleMemorial>> getKeywordSearchLD() {
        return keywordSearchLD;
    }

    public MutableLiveData<PageBean<SimpleMemorial>> getKeywordAndCemeteryIdLD() {
        return keywordAndCemeteryIdLD;
    }

    public MutableLiveData<Memoir> getAddMemoirLD() {
        return addMemoirLD;
    }

    public MutableLiveData<MemoirChapter> getAddMemoirChapterLD() {
        return addMemoirChapterLD;
    }

    public MutableLiveData<MemoirChapter> getDeleteMemoirChapterLD() {
        return deleteMemoirChapterLD;
    }

    public MutableLiveData<MemoirChapter> getDetailMemoirChapterLD() {
        return detailMemoirChapterLD;
    }

    /**
     * Filled by readMemoirChapter, apart from the next and previous reads.
     */
    public MutableLiveData<MemoirChapter> getReadMemoirChapterLD() {
        return readMemoirChapterLD;
    }

    /**
     * Filled by chapterReadPre; chapterReadNext writes to the field below.
     */
    public MutableLiveData<MemoirChapter> getChapterReadPreLD() {
        return chapterReadPreLD;
    }

    public MutableLiveData<MemoirChapter> getChapterReadNextLD() {
        return chapterReadNextLD;
    }

    public MutableLiveData<MemoirChapter> getUpdateMemoirChapterLD() {
        return updateMemoirChapterLD;
    }

    public MutableLiveData<Boolean> getDeleteMemoirLD() {
        return deleteMemoirLD;
    }

    /**
     * Filled by detailMeoir with the MemoirDetail from the reply.
     */
    public MutableLiveData<MemoirDetail> getDetailMemoirLD() {
        return detailMemoirLD;
    }

    public MutableLiveData<List<Memoir>> getMyMemoirLD() {
        return myMemoirLD;
    }

    /**
     * Filled by searchMemoir with a PageBean<Memoir>.
     */
    public MutableLiveData<PageBean<Memoir>> getSearchMemoirLD() {
        return searchMemoirLD;
    }

    public MutableLiveData<Memoir> getUpdateMemoirLD() {
        return updateMemoirLD;
    }

    /**
     * Filled by memorialMyWill; null until the first success.
     */
    public MutableLiveData<MemorialWill> getMemorialMyWillLD() {
        return memorialMyWillLD;
    }

    public MutableLiveData<List<Legend>> getQueryCemeteryLegendsLD() {
        return queryCemeteryLegendsLD;
    }

    public MutableLiveData<Boolean> getMemorialAttentionLD() {
        return memorialAttentionLD;
    }

    public MutableLiveData<List<MemorialInfo>> getMemorialAttentionListLD() {
        return memorialAttentionListLD;
    }

    public MutableLiveData<Boolean> getMemorialAttentionCancelLD() {
        return memorialAttentionCancelLD;
    }

    /**
     * Filled by memorialDetail with a MemorialInfo.
     */
    public MutableLiveData<MemorialInfo> getMemorialDetailLD() {
        return memorialDetailLD;
    }

    public MutableLiveData<Boolean> getMemorialCommentAddLD() {
        return memorialCommentAddLD;
    }

    public MutableLiveData<Boolean> getMemorialCommentClearLD() {
        return memorialCommentClearLD;
    }

    public MutableLiveData<Boolean> getMemorialCommentReportLD() {
        return memorialCommentReportLD;
    }

    /**
     * Filled by queryMemorialCommentList with a paged list.
     */
    public MutableLiveData<PageBean<MemorialComment>> getQueryMemorialCommentListLD() {
        return queryMemorialCommentListLD;
    }

    /**
     * Filled by memoryMemorial with MemoryInfo, not MemorialInfo.
     */
    public MutableLiveData<MemoryInfo> getMemoryMemorialLD() {
        return memoryMemorialLD;
    }

    public MutableLiveData<MemorialInfo> getMyMemorialLD() {
        return myMemorialLD;
    }

    public MutableLiveData<MemorialInfo> getMyMemorialEditLD() {
        return myMemorialEditLD;
    }

    /**
     * Filled by memorialRelationList; the PageBean total is never null.
     */
    public MutableLiveData<PageBean<MemorialRelation>> getMemorialRelationListLD() {
        return memorialRelationListLD;
    }

    public MutableLiveData<MemorialRelation> getMemorialRelationAddLD() {
        return memorialRelationAddLD;
    }

    /**
     * Filled by checkValidateCode; its Boolean may be null.
     */
    public MutableLiveData<Boolean> getCheckValidateCodeLD() {
        return checkValidateCodeLD;
    }

    /**
     * Filled by sendValidateCode, apart from the check result.
     */
    public MutableLiveData<Boolean> getSendValidateCodeLD() {
        return sendValidateCodeLD;
    }

    public MutableLiveData<MemorialWill> getMemorialWillAddLD() {
        return memorialWillAddLD;
    }

    public MutableLiveData<MemorialWill> getMemorialWillUpdateLD() {
        return memorialWillUpdateLD;
    }

    public MutableLiveData<PageBean<MemorialWork>> getMemorialWorkListLD() {
        return memorialWorkListLD;
    }

    /**
     * Filled by queryCityList; the province and district lists have their own getters.
     */
    public MutableLiveData<List<MyCity>> getQueryCityListLD() {
        return queryCityListLD;
    }

    public MutableLiveData<List<MyDistrict>> getQueryDistrictListLD() {
        return queryDistrictListLD;
    }

    public MutableLiveData<List<MyProvince>> getQueryProvinceListLD() {
        return queryProvinceListLD;
    }

    public MutableLiveData<LifeStoryChapter> getMemorialLifeStoryChapterAddLD() {
        return memorialLifeStoryChapterAddLD;
    }

    public MutableLiveData<LifeStoryChapter> getMemorialLifeStoryChapterDetailLD() {
        return memorialLifeStoryChapterDetailLD;
    }

    public MutableLiveData<LifeStoryChapter> getMemorialLifeStoryChapterModifyLD() {
        return memorialLifeStoryChapterModifyLD;
    }

    public MutableLiveData<LifeStoryChapter> getMemorialLifeStoryChapterRemoveLD() {
        return memorialLifeStoryChapterRemoveLD;
    }

    /**
     * Filled by memorialLifeStoryList with a paged list.
     */
    public MutableLiveData<PageBean<LifeStoryChapter>> getMemorialLifeStoryListLD() {
        return memorialLifeStoryListLD;
    }

    public MutableLiveData<PageBean<News>> getNewsActivityLD() {
        return newsActivityLD;
    }

    public MutableLiveData<PageBean<News>> getNewsCooperationLD() {
        return newsCooperationLD;
    }

    /**
     * Filled by newsDetail with a single News.
     */
    public MutableLiveData<News> getNewsDetailLD() {
        return newsDetailLD;
    }

    public MutableLiveData<MemorialAddress> getQueryMemorialAddressLD() {
        return queryMemorialAddressLD;
    }

    /**
     * Filled by memorialMemoryPresent with the MemorialPresent from the reply.
     */
    public MutableLiveData<MemorialPresent> getMemorialMemoryPresentLD() {
        return memorialMemoryPresentLD;
    }

    public MutableLiveData<MemorialReport> getMemorialReportLD() {
        return memorialReportLD;
    }

    public MutableLiveData<Boolean> getMemorialGradeUpgradeLD() {
        return memorialGradeUpgradeLD;
    }

    /**
     * Filled by memorialGrades with the AuthGrade list.
     */
    public MutableLiveData<List<AuthGrade>> getMemorialGradesLD() {
        return memorialGradesLD;
    }

    public MutableLiveData<List<MemorialInfo>> getManagedMemorialLD() {
        return managedMemorialLD;
    }

    /**
     * Filled by mineRedPacket, which can store null when the reply had no data.
     */
    public MutableLiveData<RedPacket> getMineRedPacketLD() {
        return mineRedPacketLD;
    }

    /**
     * Filled by mineQuestion, whose failures use the RED_QUESTION code.
     */
    public MutableLiveData<RedQuestion> getMineQuestionLD() {
        return mineQuestionLD;
    }

    public MutableLiveData<MemorialAddress> getMemorialAddressEditLD() {
        return memorialAddressEditLD;
    }

    public MutableLiveData<List<Cemetery>> getQueryCemeteryChildLD() {
        return queryCemeteryChildLD;
    }

    /**
     * Filled by memorialUpgradePrice with a Cemetery object.
     */
    public MutableLiveData<Cemetery> getMemorialUpgradePriceLD() {
        return memorialUpgradePriceLD;
    }

    public MutableLiveData<Boolean> getMemorialUpdateLD() {
        return memorialUpdateLD;
    }

    /**
     * Filled by profitDetailList with a PageBean<ProfitLog>.
     */
    public MutableLiveData<PageBean<ProfitLog>> getProfitDetailListLD() {
        return profitDetailListLD;
    }

    public MutableLiveData<List<DictBean>> getProfitTypeListLD() {
        return profitTypeListLD;
    }

    /**
     * Filled by profitStatistic; it keeps the last statistic after a failure.
     */
    public MutableLiveData<ProfitStatistic> getProfitStatisticLD() {
        return profitStatisticLD;
    }

    public MutableLiveData<List<Area>> getCommonAreaLD() {
        return commonAreaLD;
    }

    public MutableLiveData<List<Country>> getCommonCountriesLD() {
        return commonCountriesLD;
    }

    /**
     * Filled by memorialRealtionDisagree with a MemorialRelation.
     */
    public MutableLiveData<MemorialRelation> getMemorialRealtionDisagreeLD() {
        return memorialRealtionDisagreeLD;
    }

    public MutableLiveData<MemorialRelation> getMemorialRelationAgreeLD() {
        return memorialRelationAgreeLD;
    }

    /**
     * Filled by appUpdate with the AppVer from the reply.
     */
    public MutableLiveData<AppVer> getAppUpdateLD() {
        return appUpdateLD;
    }

    /**
     * Filled by memorialMemoryPresents with a paged Present list.
     */
    public MutableLiveData<PageBean<Present>> getMemorialMemoryPresentsLD() {
        return memorialMemoryPresentsLD;
    }

    public MutableLiveData<Boolean> getMyMemorialAuthEditLD() {
        return myMemorialAuthEditLD;
    }

    /**
     * Filled by managedMemorialHasAddAuth with a MemorialAuthResult.
     */
    public MutableLiveData<MemorialAuthResult> getManagedMemorialHasAddAuthLD() {
        return managedMemorialHasAddAuthLD;
    }

    public MutableLiveData<Boolean> getManagedMemorialAuthAddLD() {
        return managedMemorialAuthAddLD;
    }

    /**
     * Filled by userPhoneRegister with the UserPhoneInfo from the reply.
     */
    public MutableLiveData<UserPhoneInfo> getUserPhoneRegisterLD() {
        return userPhoneRegisterLD;
    }

    public MutableLiveData<MemorialWork> getMemorialWorkLinkAddLD() {
        return memorialWorkLinkAddLD;
    }

    public MutableLiveData<Boolean> getMemorialWorkLinkDeleteLD() {
        return memorialWorkLinkDeleteLD;
    }

    public MutableLiveData<MemorialWork> getMemorialWorkLinkDetailLD() {
        return memorialWorkLinkDetailLD;
    }

    /**
     * Filled by memorialWorkLinkList with a paged list.
     */
    public MutableLiveData<PageBean<MemorialWork>> getMemorialWorkLinkListLD() {
        return memorialWorkLinkListLD;
    }

    public MutableLiveData<Boolean> getMemorialWorkLinkReportLD() {
        return memorialWorkLinkReportLD;
    }

    public MutableLiveData<MemorialWork> getMemorialWorkLinkUpdateLD() {
        return memorialWorkLinkUpdateLD;
    }

    /**
     * Filled by memorialWorkMyLinks; the total defaults to 0 when missing.
     */
    public MutableLiveData<PageBean<MemorialWork>> getMemorialWorkMyLinksLD() {
        return memorialWorkMyLinksLD;
    }

    public MutableLiveData<Boolean> getDepositTransferLD() {
        return depositTransferLD;
    }

    /**
     * Filled by flashTradeList, separate from the caller's own trades.
     */
    public MutableLiveData<PageBean<FlashTrade>> getFlashTradeListLD() {
        return flashTradeListLD;
    }

    public MutableLiveData<MemoLockerDetail> getLockMemoLockerLD() {
        return lockMemoLockerLD;
    }

    /**
     * Filled by mineMemoLocker with a PageBean built from an empty-model request.
     */
    public MutableLiveData<PageBean<MemoLockerDetail>> getMineMemoLockerLD() {
        return mineMemoLockerLD;
    }

    /**
     * Filled by predictMemoLockerProfit with a PredictProfit.
     */
    public MutableLiveData<PredictProfit> getPredictMemoLockerProfitLD() {
        return predictMemoLockerProfitLD;
    }

    public MutableLiveData<Boolean> getWithdrawMemoLockerProfitLD() {
        return withdrawMemoLockerProfitLD;
    }

    public MutableLiveData<List<HelpModel>> getCommonHelpLD() {
        return commonHelpLD;
    }

    /**
     * Filled by myFlashTradeList with a paged list.
     */
    public MutableLiveData<PageBean<FlashTrade>> getMyFlashTradeListLD() {
        return myFlashTradeListLD;
    }

    public MutableLiveData<FlashTrade> getFlashTradePublishLD() {
        return flashTradePublishLD;
    }

    public MutableLiveData<Boolean> getFlashTradeTradeLD() {
        return flashTradeTradeLD;
    }

    public MutableLiveData<Boolean> getFlashTradeCancelLD() {
        return flashTradeCancelLD;
    }

    /**
     * Filled by walletAddressList with a plain list.
     */
    public MutableLiveData<List<WalletAddress>> getWalletAddressListLD() {
        return walletAddressListLD;
    }

    public MutableLiveData<WalletAddress> getWalletAddressAddLD() {
        return walletAddressAddLD;
    }

    public MutableLiveData<WalletAddress> getWalletAddressAuthLD() {
        return walletAddressAuthLD;
    }

    public MutableLiveData<WalletAddress> getWalletAddressDetailLD() {
        return walletAddressDetailLD;
    }

    public MutableLiveData<WalletAddress> getWalletAddressEditLD() {
        return walletAddressEditLD;
    }

    /**
     * Filled by walletAddressRemove; its Boolean can be null.
     */
    public MutableLiveData<Boolean> getWalletAddressRemoveLD() {
        return walletAddressRemoveLD;
    }

    public MutableLiveData<List<WalletType>> getWalletTypeListLD() {
        return walletTypeListLD;
    }

    public MutableLiveData<PageBean<ProfitLog>> getQueryWalletDepositYuanLogLD() {
        return queryWalletDepositYuanLogLD;
    }

    /**
     * Filled by queryWalletDepositTransferLog with a paged TransferLog list.
     */
    public MutableLiveData<PageBean<TransferLog>> getQueryWalletDepositTransferLog() {
        return queryWalletDepositTransferLog;
    }

    /**
     * Filled by flashTradeAuth with the Integer from the reply.
     */
    public MutableLiveData<Integer> getFlashTradeAuthLD() {
        return flashTradeAuthLD;
    }

    public MutableLiveData<MyInvitorInfo> getQueryUserInviteInfoLD() {
        return queryUserInviteInfoLD;
    }

    /**
     * Filled by queryUserInviteList with a paged list.
     */
    public MutableLiveData<PageBean<InvitorInfo>> getQueryUserInviteListLD() {
        return queryUserInviteListLD;
    }

    /**
     * Filled by gameLink with the String from the reply.
     */
    public MutableLiveData<String> getGameLinkLD() {
        return gameLinkLD;
    }

    /**
     * Filled by suggestionList with a paged list.
     */
    public MutableLiveData<PageBean<Suggestion>> getSuggestionListLD() {
        return suggestionListLD;
    }

    public MutableLiveData<Suggestion> getSuggestionDetailLD() {
        return suggestionDetailLD;
    }

    /**
     * Filled by suggestion, apart from the detail in getSuggestionDetailLD.
     */
    public MutableLiveData<Suggestion> getSuggestionLD() {
        return suggestionLD;
    }

    /**
     * Filled by mapTips with a paged list.
     */
    public MutableLiveData<PageBean<MapTips>> getMapTipsLD() {
        return mapTipsLD;
    }

    public MutableLiveData<MapModel> getMapAddLD() {
        return mapAddLD;
    }

    /**
     * Filled by inviteShare with an ArrayList<String>.
     */
    public MutableLiveData<ArrayList<String>> getInviteShareLD() {
        return inviteShareLD;
    }

    /**
     * Filled by remindList with a plain list.
     */
    public MutableLiveData<List<Remind>> getRemindListLD() {
        return remindListLD;
    }

    public MutableLiveData<Remind> getRemindDetailLD() {
        return remindDetailLD;
    }

    public MutableLiveData<Remind> getRemindAddLD() {
        return remindAddLD;
    }

    public MutableLiveData<Remind> getRemindModifyLD() {
        return remindModifyLD;
    }

    public MutableLiveData<Remind> getRemindRemoveLD() {
        return remindRemoveLD;
    }

    /**
     * Filled by userPrecertify; its Boolean may be null.
     */
    public MutableLiveData<Boolean> getUserPrecertifyLD() {
        return userPrecertifyLD;
    }

    public MutableLiveData<Boolean> getMemorialWorkShowAgreeLD() {
        return memorialWorkShowAgreeLD;
    }

    public MutableLiveData<MemorialWork> getMemorialWorkShowNextLD() {
        return memorialWorkShowNextLD;
    }

    public MutableLiveData<MemorialWork> getMemorialWorkShowPreLD() {
        return memorialWorkShowPreLD;
    }

    /**
     * Filled by tradeTradeHistory with a paged list.
     */
    public MutableLiveData<PageBean<TradeInfo>> getTradeTradeHistoryLD() {
        return tradeTradeHistoryLD;
    }

    /**
     * Filled by tradeDetail with a TradeDetail.
     */
    public MutableLiveData<TradeDetail> getTradeDetailLD() {
        return tradeDetailLD;
    }

    public MutableLiveData<PageBean<TradeInfo>> getTradeMarketTradeListLD() {
        return tradeMarketTradeListLD;
    }

    /**
     * Filled by memorialTrade with a plain list.
     */
    public MutableLiveData<List<TradeInfo>> getMemorialTradeLD() {
        return memorialTradeLD;
    }

    public MutableLiveData<RmbWithdrawTips> getRmbWithdrawTipsLD() {
        return rmbWithdrawTipsLD;
    }

    public MutableLiveData<Boolean> getManagedMemorialEmptyMemorialLD() {
        return managedMemorialEmptyMemorialLD;
    }

    /**
     * Filled by userUnregister with the String from the reply.
     */
    public MutableLiveData<String> getUserUnregisterLD() {
        return userUnregisterLD;
    }

    public MutableLiveData<List<WithdrawTips>> getWithdrawTipsLD() {
        return withdrawTipsLD;
    }

    /**
     * Filled by rmbWithdrawApply with a WithdrawInfo.
     */
    public MutableLiveData<WithdrawInfo> getRmbWithdrawApplyLD() {
        return rmbWithdrawApplyLD;
    }

    public MutableLiveData<TradeInfo> getTradeCancelLD() {
        return tradeCancelLD;
    }

    public MutableLiveData<TradeInfo> getTradePublishLD() {
        return tradePublishLD;
    }

    /**
     * Filled by tradeBuy with the TradeInfo from the reply.
     */
    public MutableLiveData<TradeInfo> getTradeBuyLD() {
        return tradeBuyLD;
    }

    public MutableLiveData<TradeInfo> getTradeBuyOrderPublishLD() {
        return tradeBuyOrderPublishLD;
    }

    public MutableLiveData<TradeInfo> getTradeBuyOrderSellLD() {
        return tradeBuyOrderSellLD;
    }

    /**
     * Filled by tradeTips with the String from the reply.
     */
    public MutableLiveData<String> getTradeTipsLD() {
        return tradeTipsLD;
    }

    public MutableLiveData<MemoirComment> getMemoirAddCommentLD() {
        return memoirAddCommentLD;
    }

    /**
     * Filled by memoirCommentList with a paged list.
     */
    public MutableLiveData<PageBean<MemoirComment>> getMemoirCommentListLD() {
        return memoirCommentListLD;
    }

    public MutableLiveData<MemoirComment> getMemoirRemoveCommentLD() {
        return memoirRemoveCommentLD;
    }

    public MutableLiveData<List<GoodsType>> getTradeMarketGoodsTypeLD() {
        return tradeMarketGoodsTypeLD;
    }

    public MutableLiveData<PageBean<GoodsCategory>> getTradeMarketGoodsCategoryLD() {
        return tradeMarketGoodsCategoryLD;
    }

    /**
     * Filled by tradeMarketGoodsList with a paged list.
     */
    public MutableLiveData<PageBean<TradeInfo>> getTradeMarketGoodsListLD() {
        return tradeMarketGoodsListLD;
    }

    /**
     * Filled by tradeMarketMyGoods from a PageExt request.
     */
    public MutableLiveData<PageBean<TradeInfo>> getTradeMarketMyGoodsLD() {
        return tradeMarketMyGoodsLD;
    }

    public MutableLiveData<List<MemoirCategory>> getMemoirCategoryLD() {
        return memoirCategoryLD;
    }

    /**
     * Filled by memoirSearchByFamilyTreeCategory with a paged Memoir list.
     */
    public MutableLiveData<PageBean<Memoir>> getMemoirSearchByFamilyTreeCategoryLD() {
        return memoirSearchByFamilyTreeCategoryLD;
    }

    /**
     * Exposes mBaseService so callers can make service calls that skip the LiveData step. Results
     * of such calls are not stored in any field here.
     */
    public CommonService getService() {
        return mBaseService;
    }
}
