/*
 * Launch screen that fades in a background and then either shows a four-page image guide or goes
 * straight to the main screen. The first-launch flag is read from shared preferences in initData.
 * On a first launch, initView builds the guide and shows a legal dialog that cannot be cancelled.
 * The Next button shows only on the last page; it clears the flag, runs SDK setup and opens
 * MainActivity. On later launches, the end of the fade runs SDK setup and makes the jump. SDK
 * setup checks the same flag and does nothing while the flag is still true.
 */
package com.gallabex.park.pages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.lany.sp.SPHelper;
import com.gallabex.park.R;
import com.gallabex.park.adapter.CustomViewHolder;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.LegalDialog;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.AppUtil;
import com.ms.banner.Banner;
import com.yc.framework.android.core.ui.activity.UiActivity;
import com.yc.framework.android.core.util.SPHelperUtils;

import java.util.List;

public class GuideActivity extends UiActivity<CommonVM>
        implements ViewPager.OnPageChangeListener, View.OnClickListener, Animation.AnimationListener {
    @BindView(R.id.myBanner)
    Banner myBanner;
    @BindView(R.id.llIndicator)
    LinearLayout llIndicator;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;

    /**
     * Set in initData from the stored first_enter flag; initView and onAnimationEnd both use it to
     * choose between the guide and the direct jump.
     */
    private boolean isFirstEnter = true;
    private List<Integer> pageList;

    private SharedPreferences sharedPreferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Mode 0 is MODE_PRIVATE; the same memopark file and first_enter key are written in
        // onClick and read again in initSDKs.
        sharedPreferences = getApplicationContext().getSharedPreferences("memopark", 0);
        isFirstEnter = sharedPreferences.getBoolean("first_enter", true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        startAlphaAnimation();
        // Only a first launch builds the banner and asks for consent; otherwise the banner and
        // button are hidden and navigation waits for the animation to end.
        if (isFirstEnter) {
            initPageList();
            initBanner();
            showLegalDialog();
            tvNext.setOnClickListener(this);
        } else {
            myBanner.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        }
    }

    private void startAlphaAnimation() {
        // Fades from half to full opacity over 1.5 seconds and keeps the final state; this
        // activity is the listener, so the fade's end decides what happens next.
        AlphaAnimation aa = new AlphaAnimation(0.5f, 1.0f);
        aa.setDuration(1500);
        aa.setFillAfter(true);
        aa.setAnimationListener(this);
        rlBg.setAnimation(aa);
        rlBg.startAnimation(aa);
    }

    private void initPageList() {
        pageList = Lists.newArrayList();
        // The order here is the page order; onPageSelected treats the last entry as the final
        // page.
        pageList.add(R.drawable.ic_guide_one);
        pageList.add(R.drawable.ic_guide_two);
        pageList.add(R.drawable.ic_guide_three);
        pageList.add(R.drawable.ic_guide_four);
    }

    private void initBanner() {
        myBanner.setAutoPlay(false)
                .setPages(pageList, new CustomViewHolder())
                .setBannerStyle(1)
                .start();
        myBanner.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // With four pages, index 3 shows the button and indexes 0 to 2 hide it, so swiping back
        // from the last page hides it again.
        if (i >= pageList.size() - 1) {
            tvNext.setAlpha(0);
            tvNext.setVisibility(View.VISIBLE);
            // Starts at alpha 0 and fades to 1 over one second; the update listener also sets
            // alpha from the animated fraction on each frame.
            tvNext.animate().alpha(1)
                    .setDuration(1000)
                    .setUpdateListener(animation -> tvNext.setAlpha(animation.getAnimatedFraction()))
                    .start();
        } else {
            tvNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNext) {
            // The flag is cleared before initSDKs because that method returns early while
            // first_enter reads true; apply updates the in-memory value at once, so the read there
            // already sees false.
            sharedPreferences.edit().putBoolean("first_enter", false).apply();
            initSDKs();
            goToMain();
        }
    }

    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out) ;
    }

    @Override
    public CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // On a first launch nothing navigates here; the user leaves through the Next button.
        if (isFirstEnter) {
            // 第一次进入，不跳转
            // 显示Banner引导页
            myBanner.setVisibility(View.VISIBLE);
        } else {
            initSDKs();
            // 直接跳至主页面
            goToMain();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void showLegalDialog() {
        LegalDialog dialog = LegalDialog.newInstance();
        dialog.setOnLegalClickListener(this::openH5Activity);
        // Declining finishes this activity; agreeing only dismisses the dialog and leaves the
        // guide open.
        dialog.setOnButtonClickListener((dialog1, agreed) -> {
            dialog1.dismiss();
            // 不同意则退出程序
            if (!agreed) {
                finish();
            }
        });
        // Not cancelable, so back presses and outside taps cannot skip the choice.
        dialog.setCancelable(false);
        dialog.show(this.getSupportFragmentManager());
    }

    /**
     * The TITLE and URL extra keys match those that H5Activity reads in its initData.
     */
    public void openH5Activity(String title, String url) {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    /**
     * 初始化SDKs
     */
    public void initSDKs() {
        // 是否是第一次进入
        if (sharedPreferences.getBoolean("first_enter", true)) {
            // 第一次进入需要同意隐私政策，才可以初始化SDKs
            return;
        }
        // The builder only gathers settings; the two SPHelper calls below copy its space name,
        // debug, encrypt and password values into the SPHelper instance.
        SPHelperUtils.Builder builder = SPHelperUtils.builder()
                .setSpaceName("salt_city")
                .setEncrypt(AppConstants.SP.ENCRYPT)
                .setPassword("YOUR_SP_PASSWORD")
                .setDebug(AppEnv.isDebug());

        SPHelper.getInstance().init(getApplication(), builder.getSpaceName(), builder.isDebug());
        SPHelper.getInstance().setEncrypt(builder.isEncrypt(), builder.getPassword());

        AppUtil.initThirdPartyPlatform(getApplication(), false);
        AppUtil.initSdk(getApplication(), false);
    }
}
