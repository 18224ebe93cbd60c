/*
 * Shows a consent dialog with fixed text in which each occurrence of the two bracketed document
 * titles becomes a blue, tappable span. Tapping a span calls OnLegalClickListener with a title and
 * a web address, and the agree and disagree buttons call OnButtonClickListener with a boolean.
 * Both listener fields are read only when a click happens, so they may be set before or after
 * initView runs; if a listener is null, its clicks do nothing. The overrides at the end give
 * BaseDialog its sizing, gravity, dim level and cancel settings.
 */
package com.gallabex.park.pages.base;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.utils.ViewUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LegalDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDisAgree)
    TextView tvDisAgree;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    private OnLegalClickListener onLegalClickListener;
    private OnButtonClickListener onButtonClickListener;

    public interface OnLegalClickListener {
        void onLegalClick(String title, String url);
    }

    public void setOnLegalClickListener(OnLegalClickListener onLegalClickListener) {
        this.onLegalClickListener = onLegalClickListener;
    }

    public interface OnButtonClickListener {
        void onClick(LegalDialog dialog, boolean isAgree);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public static LegalDialog newInstance() {
        return new LegalDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_item_legal;
    }

    @Override
    protected void initView() {
        tvTitle.setText("用户协议和隐私政策");
        // Each button passes the dialog itself along with the choice (true for agree, false for
        // disagree), so the listener can act on the dialog directly.
        tvAgree.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(this, true);
            }
        });
        tvDisAgree.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(this, false);
            }
        });
        String content = "请你务必审慎阅读，充分理解“用户协议”和“隐私政策”的各条款，包括但不限于：为了向你提供平台服务，我们需要收集你的设备信息、操作日志等相关信息。你可以在“设置”中查看、更正你的个人信息。\n" +
                "你可以通过阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The pattern has no regex metacharacters, so find() stops at each exact occurrence. The
        // content holds one occurrence of each title, so each loop runs once.
        Pattern pattern = Pattern.compile("《用户协议》");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from widening when text is inserted at
            // either end. The click span and the colour span cover the same start and end.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onLegalClickListener != null) {
                        onLegalClickListener.onLegalClick("用户协议", "http://www.legal-site.example/agreement.html");
                    }
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours the same range as the click span with the resolved blue resource, so the
            // tappable title stands out from the surrounding text.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ViewUtil.getRealColor(R.color.blue_1E88E5)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern1 = Pattern.compile("《隐私政策》");
        Matcher matcher1 = pattern1.matcher(content);
        while (matcher1.find()) {
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onLegalClickListener != null) {
                        onLegalClickListener.onLegalClick("隐私政策", "http://www.legal-site.example/legal.html");
                    }
                }
            }, matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ViewUtil.getRealColor(R.color.blue_1E88E5)), matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod, touches on the TextView never reach the ClickableSpan, and
        // the titles would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean isCancelable() {
        // Returns false here and from isCancelableOutside, so the dialog reports itself as not
        // closable by cancel; the two buttons are its intended way out.
        return false;
    }

    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    @Override
    public int getDlgWidth() {
        // Takes 80% of the window width and truncates the fraction, so a 1080-pixel window gives
        // 864.
        return (int) (getWindowWidth() * 0.8f);
    }

    @Override
    public int getDlgHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }
}
