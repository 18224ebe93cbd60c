/*
 * Builds a message dialog whose title shows the wallet's available balance and, after it, a
 * tappable link to the recharge page. The constructor starts the balance query at once. When the
 * result arrives on the UI thread, updateTitleView replaces the title text with styled spans.
 * Tapping the link opens the recharge page and dismisses the dialog.
 */
package com.gallabex.park.pages.my.recharge;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.TabStopSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.gallabex.park.R;
import com.gallabex.park.model.BaseModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.my.RechargeFragment;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.RxScheduler;
import com.gallabex.park.utils.ViewUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.Observable;

public class PaymentDialogBuilder extends QMUIDialog.MessageDialogBuilder {
    public PaymentDialogBuilder(Context context, CommonVM viewModel) {
        super(context);
        queryUserDeposit(viewModel);
    }

    /**
     * The view model is wrapped in an Observable so flatMap can run the wallet query, with results
     * delivered on the UI thread. The error handler is empty, so a failed query leaves the title
     * unchanged.
     */
    private void queryUserDeposit(CommonVM viewModel) {
        Observable.just(viewModel)
                .flatMap(vm -> vm.getService().queryWalletDeposit(new BaseModel()))
                .compose(RxScheduler.toUiThread())
                .subscribe(it -> {
                    updateTitleView(it.getData().availableMoney);
                }, throwable -> {
                });
    }

    public void updateTitleView(Double availableMoney) {
        // A null balance is shown as 0. The text ends with a tab followed by three link
        // characters, so the range from length - 4 to length is the tappable part.
        String content = "提示\t\t\t可用余额" + ViewUtil.formatMoney(availableMoney == null ? 0d : availableMoney) + "yuan\t\t去充值";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int length = builder.length();
        // A 50 dp tab stop over the whole text spaces out the tab-separated parts.
        builder.setSpan(new TabStopSpan.Standard(DisplayUtil.dp2px(50)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The first two characters, the heading, are drawn at 18 dp, and everything after them at
        // 13 dp.
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(18)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(13)), 2, length - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(13)), length - 4, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int start = length - 4;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The pink color is set after super so it replaces the default link color.
                ds.setColor(ViewUtil.getRealColor(R.color.pink_FE6F72));
            }

            @Override
            public void onClick(@NonNull View widget) {
                ViewUtil.startPage(RechargeFragment.newInstance());
                mDialog.dismiss();
            }
        }, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTitleView.setText(builder);
        // Without LinkMovementMethod the ClickableSpan would still be drawn but would never
        // receive taps.
        mTitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
