/*
 * Shows a centered sliding-puzzle check in a dialog that closes only through the close button or
 * the puzzle outcome. initView resets the captcha, hides its refresh button and registers a
 * listener whose three callbacks each wait DELAY_TIME before acting, so the returned status text
 * stays visible first. A pass notifies the OnActionListener set by setOnActionListener and closes;
 * a single failure resets the puzzle for another try; exceeding the maximum resets and closes
 * without notifying.
 */
package com.gallabex.park.pages;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.luozm.captcha.Captcha;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.utils.DisplayUtil;

/**
 * Dialog:滑动验证
 */
public class SlidingVerifyDialog extends BaseDialog {
    @BindView(R.id.captCha)
    public Captcha captcha;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Milliseconds each outcome stays visible before the dialog reacts.
     */
    public static final int DELAY_TIME = 1200;

    public static SlidingVerifyDialog newInstance() {
        return new SlidingVerifyDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sliding_verifiy;
    }

    @Override
    protected void initView() {
        captcha.reset(true);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        captcha.setMode(1);
        ImageView refreshBtn = captcha.findViewById(R.id.refresh);
        refreshBtn.setVisibility(View.GONE);
        captcha.setSeekBarStyle(R.drawable.po_seekbar, R.drawable.seekbar_thumb);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {

            @Override
            public String onAccess(long time) {
                // With no listener set, a pass neither notifies nor closes the dialog.
                if (onActionListener != null) {
                    //验证通过
                    captcha.postDelayed(() -> {
                        onActionListener.onCompleted();
                        dismiss();
                    }, DELAY_TIME);
                }
                return "验证通过";
            }

            @Override
            public String onFailed(int failCount) {
                //验证失败
                captcha.postDelayed(() -> captcha.reset(false), DELAY_TIME);
                return "验证不通过";
            }

            @Override
            public String onMaxFailed() {
                //验证超过次数
                captcha.postDelayed(() -> {
                    captcha.reset(true);
                    dismiss();
                }, DELAY_TIME);
                return "已超过最大次数，请重新验证";
            }
        });
    }

    @Override
    public int getDlgWidth() {
        // 85% of the window width, truncated; e.g. 1080 px gives 918.
        return (int) (getWindowWidth() * 0.85f);
    }

    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(400);
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancelableOutside() {
        // Tapping outside does not close the dialog, leaving ivClose as the only manual exit.
        return false;
    }

    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onCompleted();
    }
}
