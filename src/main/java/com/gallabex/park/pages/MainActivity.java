/*
 * Main screen that hosts MainFragment and can open a memorial page from a deep link. The link must
 * use the scheme memopark and the host app, with target set to OpenMemorial and a numeric
 * targetId. The activity also passes activity results to the share library and sends back presses
 * to a double-press check. It posts an app resume event on the bus, with true in onResume and
 * false in onStop.
 */
package com.gallabex.park.pages;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.ViewUtil;
import com.umeng.socialize.UMShareAPI;
import com.yc.framework.android.core.event.BusUtil;
import com.yc.framework.android.core.ui.activity.UiActivity;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class MainActivity extends UiActivity<CommonVM> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loaded only when absent, so a MainFragment that has already been restored is not added a
        // second time.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.flMainLayout, MainFragment.newInstance());
        }
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                String host = data.getHost();
                // Links with any other scheme or host are ignored; TextUtils.equals accepts null,
                // so a link with no host simply fails this test.
                if (TextUtils.equals(scheme, "memopark") && TextUtils.equals(host, "app")) {
                    String target = data.getQueryParameter("target");
                    String targetId = data.getQueryParameter("targetId");
                    data.getQueryParameter("extra");

                    if (TextUtils.equals(target, "OpenMemorial")) {
                        // 深链接中的 targetId 可能缺失或不是数字
                        try {
                            // For example, targetId 123 opens memorial 123; a missing or
                            // non-numeric targetId makes parseLong throw, and the link is then
                            // dropped without opening a page.
                            long memoryId = Long.parseLong(targetId);
                            // MainFragment starts pages but registers on the bus only once its view
                            // is made, after onCreate, so the start waits until then.
                            getWindow().getDecorView().post(() -> ViewUtil.startPage(MemorialPageFragment.newInstance(memoryId)));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the share library receives the results of screens it started from
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    @Override
    public void onBackPressedSupport() {
        // Back presses go to the double-press handler instead of the default behaviour.
        onDoubleClickBack();
    }

    @Override
    public CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the false event in onStop, so bus listeners can tell whether this screen is
        // between resume and stop.
        BusUtil.post(new AppEvent.AppResumeEvent(true));
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusUtil.post(new AppEvent.AppResumeEvent(false));
    }
}
