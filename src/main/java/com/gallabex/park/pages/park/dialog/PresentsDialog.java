/*
 * Hosts a gift panel as a dialog that spans the full window width, is 500 dp high and sits at the
 * bottom. The memorial id given to newInstance travels through the fragment arguments and is read
 * back in initData. initView places a child fragment built from that id into the gift container.
 * onDestroyView removes that tagged child again when the dialog's view is torn down.
 */
package com.gallabex.park.pages.park.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.park.PresentsChildFragment;
import com.gallabex.park.utils.DisplayUtil;

public class PresentsDialog extends BaseDialog {

    /**
     * Stays -1 when no arguments were set or the "MEMORIAL_ID" key is absent, and that value is
     * then passed on to the child fragment unchanged.
     */
    private long memorialId = -1;
    /**
     * Tag under which initView adds the child gift fragment and under which both initView and
     * onDestroyView look it up.
     */
    public static final String GIFT_TAG = "GIFT_TAG";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.flGiftContainer)
    FrameLayout flGiftContainer;


    public static PresentsDialog newInstance(long memorialId) {
        PresentsDialog dialog = new PresentsDialog();
        Bundle args = new Bundle();
        // The key must match the one read in initData; with any other key the lookup there
        // silently falls back to -1.
        args.putLong("MEMORIAL_ID", memorialId);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    protected void initData() {
        super.initData();

        Bundle args = getArguments();
        if (args != null) {
            memorialId = args.getLong("MEMORIAL_ID", -1L);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_memory_gift;
    }


    @Override
    protected void initView() {
        super.initView();

        FragmentManager fragmentManager = getChildFragmentManager();
        // A child already registered under GIFT_TAG is kept rather than built and added again.
        Fragment fragment = fragmentManager.findFragmentByTag(GIFT_TAG);
        if (fragment == null) {
            fragment = PresentsChildFragment.newInstance(memorialId);
            // commitAllowingStateLoss lets the add go through even after the host state has been
            // saved, at the cost of the transaction being dropped if that state is later restored.
            fragmentManager.beginTransaction().add(R.id.flGiftContainer, fragment, GIFT_TAG).commitAllowingStateLoss();
        }
    }


    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }


    @Override
    public int getDlgHeight() {
        // 500 dp is converted to pixels for the current screen density, so the physical height
        // stays the same across screens.
        return DisplayUtil.dp2px(500);
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        FragmentManager fragmentManager = getChildFragmentManager();
        // The cast relies on only a PresentsChildFragment ever being registered under GIFT_TAG,
        // which is what initView adds.
        PresentsChildFragment fragment = (PresentsChildFragment) fragmentManager.findFragmentByTag(GIFT_TAG);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
