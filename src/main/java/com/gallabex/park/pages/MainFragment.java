/*
 * Hosts the main screen: a bottom bar whose tabs switch root fragments inside one container, plus
 * the flows started from here, namely the version check and update download, the red-packet
 * question and answer dialog, device registration for push, and navigation requested over the
 * event bus. initData builds the tab list, initView turns it into the fragments array and bar
 * items, and loadData attaches LiveData observers on the shared CommonVM before firing the first
 * requests. Bus subscribers start pages, switch tabs, open red-packet questions and clear login
 * state, while onFailHandler routes request failures by error code. Bus registration starts in
 * initData and ends in onDestroy.
 */
package com.gallabex.park.pages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.NavigatorTab;
import com.gallabex.park.model.AppVer;
import com.gallabex.park.model.UserPhoneInfo;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.browse.LinkFragment;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.pages.park.dialog.RedPacketDialog;
import com.gallabex.park.pages.park.model.RedRequest;
import com.gallabex.park.service.ScheduleTaskService;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.NumberUtil;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.event.BusUtil;
import com.yc.framework.android.core.event.Event;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseAppFragment<CommonVM> implements BottomBarLayout.OnItemSelectedListener {

    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.bottomBar)
    BottomBarLayout bottomBar;


    /**
     * Tabs actually shown, in NavigatorTab order minus any skipped; an index here is also a
     * bottom-bar position and an index into fragments.
     */
    private ArrayList<NavigatorTab> supportTabs = Lists.newArrayList();
    /**
     * Latest red-packet dialog; kept so the answer result and RED_PACKET failures can be shown in
     * it, and so onOpenRedPacketEvent can tell whether one is still on screen.
     */
    private RedPacketDialog redPacketDialog;
    /**
     * Set only by onAppUpdateEvent, so the "already latest" toast appears for a check the user
     * asked for but not for the silent startup check; nothing here sets it back to false.
     */
    private boolean isUpdateToast = false;//是否主动更新


    public static MainFragment newInstance() {
        return new MainFragment();
    }


    /**
     * Root fragment per tab, parallel to supportTabs; filled in initView and read by position in
     * showHideFragment.
     */
    private SupportFragment[] fragments;

    /**
     * Time from the latest OpenRedPacketEvent, passed to RedPacketDialog.newInstance; stays 1
     * until such an event arrives.
     */
    private long curRedQuestionTime = 1L;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        super.initData(contentView, savedInstanceState);
        BusUtil.register(this);
        // For the version tag tested below the MARKET tab is left out, matched by label, which
        // shifts every later tab one position down.
        for (NavigatorTab item : NavigatorTab.values()) {
            if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.VIVO) {
                if (TextUtils.equals(item.label, NavigatorTab.MARKET.label)) {
                    continue;
                }
            }
            supportTabs.add(item);
        }
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        fragments = new SupportFragment[supportTabs.size()];
        // If the first tab's fragment class is already attached, as after a state restore, the
        // existing instances are looked up instead of loading the enum's instances a second time.
        SupportFragment first = findFragment(supportTabs.get(0).fragment.getClass());
        if (first == null) {
            for (int i = 0; i < supportTabs.size(); i++) {
                fragments[i] = supportTabs.get(i).fragment;
            }
            // Loads every root into flContent at once, with index 0 the one shown.
            loadMultipleRootFragment(R.id.flContent, 0, fragments);
        } else {
            for (int i = 0; i < supportTabs.size(); i++) {
                fragments[i] = findFragment(supportTabs.get(i).fragment.getClass());
            }
        }
        // Items are added in supportTabs order, so bar positions line up with fragments indices.
        initBottomBarLayout();
        bottomBar.setOnItemSelectedListener(this);

        //友盟推送 绑定设备 每次都要
        initUmengPushSDK();
    }

    /**
     * Sends device registration only for a logged-in user whose phone info is available; runs on
     * every initView, and the result lands in the getUserPhoneRegisterLD observer in loadData.
     */
    private void initUmengPushSDK() {
        //保存deviceToken
        if (CacheUtil.getLoginState()) {
            UserPhoneInfo userPhoneInfo = ViewUtil.getUserPhoneInfo();
            if (userPhoneInfo != null) {
                getViewModel().userPhoneRegister(userPhoneInfo);
            }
        }
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);
        // Observers are attached before the update request at the end of this method and before
        // any dialog can send a red-packet request.
        getViewModel().getAppUpdateLD().observe(this, appVer -> {
            dismissTipDialog();
            handleAppNewVersion(appVer);
        });

        // A question result posts AddDigCounterEvent and opens a new dialog, replacing the
        // reference in redPacketDialog; a null result only closes the loading tip.
        getViewModel().getMineQuestionLD().observe(this, redQuestion -> {
            dismissTipDialog();
            if (redQuestion == null) {
                return;
            }
            BusUtil.post(new AppEvent.AddDigCounterEvent());
            redPacketDialog = RedPacketDialog.newInstance(redQuestion, curRedQuestionTime);
            // The answer is picked by index into options; e.g. position 2 sends options.get(2)
            // with the question's id and code, and the reply arrives at the getMineRedPacketLD
            // observer below.
            redPacketDialog.setOnAnswerClickListener(position -> {
                showTipDialogForLoading();
                RedRequest redRequest = new RedRequest();
                redRequest.questionId = redQuestion.id;
                redRequest.code = redQuestion.code;
                redRequest.answer = redQuestion.options.get(position);
                getViewModel().mineRedPacket(redRequest);
            });
            redPacketDialog.show(getChildFragmentManager());
        });

        getViewModel().getMineRedPacketLD().observe(this, redPacket -> {
            dismissTipDialog();
            if (redPacket == null) {
                return;
            }
            // A result with no id counts as a rejected answer and its message goes to the dialog;
            // otherwise the bonus is shown as a success.
            if (redPacket.id == null) {//错误
                if (redPacketDialog != null) {
                    redPacketDialog.showErrorMessage(redPacket.message);
                }
                return;
            }
            if (redPacketDialog != null) {
                redPacketDialog.showSuccess(redPacket.bonus);
            }
        });

        //启动定时服务
        if (getActivity() != null) {
            // Starts the schedule service each time data loads while the fragment is attached.
            getActivity().startService(new Intent(getActivity(), ScheduleTaskService.class));
        }

        //userPhone注册结果
        getViewModel().getUserPhoneRegisterLD().observe(this, userPhoneInfo -> {
            if (userPhoneInfo == null) {
                return;
            }
            LogUtils.e("保存deviceToken值成功");
        });

        // Silent check: isUpdateToast is still false unless onAppUpdateEvent set it.
        requestAppUpdate();
    }

    private void handleAppNewVersion(AppVer appVer) {
        if (appVer == null) {
            return;
        }
        // No update when there is no download URL or compareVersion gives 0 or less, e.g. server
        // "1.2.0" against installed "1.2.0"; a user-requested check then toasts.
        if (TextUtils.isEmpty(appVer.downloadUrl) || NumberUtil.compareVersion(appVer.version, AppUtils.getAppVersionName()) <= 0) {
            LogUtils.e("no need update");
            if (isUpdateToast) {
                ToastUtils.showShort("当前已是最新版本");
            }
            return;
        }


        // Optional update: a notification during download and a jump to the install page when it
        // finishes.
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration
                .setEnableLog(false)
                //下载完成后跳转安装页
                .setJumpInstallPage(true)
                .setShowNotification(true)
                //显示下载中的peocessBar的背景toast
                .setShowBgdToast(true)
                //进度条的颜色
                .setDialogProgressBarColor(ViewUtil.getRealColor(R.color.yellow_FF8E44))
                //设置强制更新
                .setForcedUpgrade(false);

        DownloadManager manager = DownloadManager.getInstance(getActivity());
        // The update decision is already made above from version names, so the version code passed
        // on is the largest int rather than a real code.
        manager.setApkName("memorypark.apk")
                .setApkUrl(appVer.downloadUrl)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setApkVersionName(appVer.version)
                .setConfiguration(configuration)
                .setApkVersionCode(Integer.MAX_VALUE)
                .setApkDescription(appVer.description)
                .download();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenRedPacketEvent(AppEvent.OpenRedPacketEvent event) {
        // While a red-packet dialog is showing the event is dropped, so no second question is
        // requested on top of it; otherwise the event time is stored for the next dialog.
        if (redPacketDialog != null && redPacketDialog.getDialog() != null && redPacketDialog.getDialog().isShowing()) {
            return;
        }
        curRedQuestionTime = event.time;
        getViewModel().mineQuestion();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdateEvent(AppEvent.AppUpdateEvent appUpdateEvent) {
        isUpdateToast = true;
        requestAppUpdate();
    }


    /**
     * 延迟300毫秒请求接口检查版本更新 (与app版本号比较)
     */
    public void requestAppUpdate() {
        // new Handler() binds to the calling thread's looper, so callers need one; both callers
        // here run on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            getViewModel().appUpdate();
        }, 300);
    }

    @Override
    public void onFailHandler(int errorCode, ErrorType errorType, String iCode, String errorMessage, Object targetData) {
        dismissTipDialog();
        // A red-question failure is a failed dig, a red-packet failure shows in its dialog, and a
        // push-token failure is ignored silently. All other codes go to the base handler.
        if (errorCode == AppConstants.ErrorCode.RED_QUESTION) {//dig 失败
            BusUtil.post(new AppEvent.DigFailedEvent());
            return;
        }
        if (errorCode == AppConstants.ErrorCode.RED_PACKET) {
            //红包网络出错
            if (redPacketDialog != null) {
                redPacketDialog.showErrorMessage(errorMessage);
            }
            return;
        }
        if (errorCode == AppConstants.ErrorCode.PUSH_TOKEN) {
            return;
        }
        super.onFailHandler(errorCode, errorType, iCode, errorMessage, targetData);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    private void initBottomBarLayout() {
        for (NavigatorTab item : supportTabs) {
            bottomBar.addItem(new BottomBarItem.Builder(getActivity())
                    .iconWidth(DisplayUtil.dp2px(25)).iconHeight(DisplayUtil.dp2px(25))
                    .titleTextSize(10)
                    .create(item.normalIcon, item.selectedIcon, item.label));
        }
    }


    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        // Positions are indices into supportTabs: 1 needs login before switching, 2 opens
        // LinkFragment as a new page without switching the root, any other switches directly.
        hideSoftInput();
        //部分页签需特殊处理
        if (currentPosition == 1) {
            if (!CacheUtil.getLoginState()) {
                LoginFragment loginFragment = LoginFragment.newInstance();
                // A successful login finishes the switch; backing out moves the bar back to
                // previousPosition.
                loginFragment.setLoginListener(new LoginFragment.LoginListener() {
                    @Override
                    public void onLoggedIn() {
                        showHideFragment(previousPosition, currentPosition);
                    }

                    @Override
                    public void onBackPressed() {
                        bottomBar.setCurrentItem(previousPosition);
                    }
                });
                start(loginFragment);
            } else {
                showHideFragment(previousPosition, currentPosition);
            }
            return;
        }
        if (currentPosition == 2) {
            start(LinkFragment.newInstance(previousPosition), 1);
            return;
        }
        showHideFragment(previousPosition, currentPosition);

    }

    /**
     * Shows fragments[currentPosition] and hides fragments[previousPosition]; both must be valid
     * indices.
     */
    private void showHideFragment(int previousPosition, int currentPosition) {
        showHideFragment(fragments[currentPosition], fragments[previousPosition]);
    }

    /**
     * start new fragment by event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startFragment(AppEvent.StartEvent event) {
        // Events carrying no fragment are ignored.
        if (event.supportFragment == null) {
            return;
        }
        hideSoftInput();
        start(event.supportFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startFragment(AppEvent.StartPopEvent event) {
        if (event.supportFragment == null) {
            return;
        }
        hideSoftInput();
        // Unlike StartEvent, the new page replaces the current top page instead of stacking on it.
        startWithPop(event.supportFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchBottomBarEvent(AppEvent.SwitchBottomBarEvent event) {
        bottomBar.setCurrentItem(event.position);
    }


    @Override
    public boolean canSwipeBack() {
        // Returns false so the root screen cannot be swiped away.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonFailureEvent(Event.LogonFailureEvent event) {
        dismissTipDialog();
        // 登录校验失败时清空token
        CacheUtil.updateLoginState(false);
        CacheUtil.updateToken("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtil.unregister(this);
    }
}
