/*
 * Decides what happens when a user opens a memoir chapter. Logged-out users are sent to the login
 * page, chapters not marked readOnly go to the callback's edit, and readOnly chapters go to read
 * either when already paid or after the user confirms a payment prompt. Chapters priced in yuan
 * get a PaymentDialogBuilder prompt, and any other price type gets a plain QMUI message dialog.
 */
package com.gallabex.park.pages.life;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.enums.PriceType;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.life.model.MemoirChapter;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class MemoirChapterHelper {

    /**
     * A chapter counts as paid only when payed is non-null and positive, so null, 0 or negative
     * values all mean unpaid.
     */
    private static boolean alreadyPayed(MemoirChapter memoirChapter){
        return memoirChapter.payed != null && memoirChapter.payed > 0;
    }

    /**
     * 阅读章节
     */
    public static void payToNext(Activity activity,
                                 CommonVM commonVM,
                                 MemoirChapter memoirChapter,
                                 Callback callback) {

        if(!CacheUtil.getLoginState()){
            ViewUtil.startPage(LoginFragment.newInstance());
            return;
        }

        // readOnly chapters take the reading path; all others go straight to edit.
        if (memoirChapter.readOnly) {

            if (alreadyPayed(memoirChapter)) {
                if (callback != null) {
                    callback.read();
                }
            } else {
                User user = CacheUtil.getUser();
                if (user != null) {
                    // A user with a null or non-positive validated value gets a toast and stops
                    // here. When there is no cached user, nothing happens at all.
                    if (user.validated == null || user.validated <= 0) {
                        ToastUtils.showShort("请先进行实名认证");
                    } else {
                        // The unit in the message is yuan when priceType equals
                        // PriceType.YUAN.value and memo otherwise, matching the dialog type chosen
                        // below.
                        String tip = "该章节需要付费(" + ViewUtil.formatMoney(memoirChapter.price) + (memoirChapter.priceType == PriceType.YUAN.value ? "yuan" : "memo") + ")才能阅读，是否继续？";
                        (memoirChapter.priceType == PriceType.YUAN.value ? new PaymentDialogBuilder(activity, commonVM) : new QMUIDialog.MessageDialogBuilder(activity))
                                .setTitle("提示")
                                .setMessage(tip)
                                .setCanceledOnTouchOutside(false)
                                .addAction("取消", (dialog, index) -> {
                                    dialog.dismiss();
                                })
                                .addAction("继续", (dialog, index) -> {
                                    // Marks the chapter paid on this object before calling read,
                                    // so the next call for the same object skips the prompt.
                                    memoirChapter.payed = 1;
                                    dialog.dismiss();

                                    if (callback != null) {
                                        callback.read();
                                    }
                                })
                                .show();
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.edit();
            }
        }
    }
}
