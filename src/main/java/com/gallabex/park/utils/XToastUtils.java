package com.gallabex.park.utils;

import android.app.Activity;
import android.view.Gravity;

import com.hjq.xtoast.XToast;
import com.hjq.xtoast.draggable.SpringDraggable;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.GameFragment;
import com.gallabex.park.pages.my.LoginFragment;

public class XToastUtils {
    /**
     * Created on first use and kept in this static field; later calls reuse it while the activity stays the same.
     */
    public static XToast xToast;

    private static Activity xToastActivity;


    public static void jumpToGame(Activity activity) {
        if (xToast == null || xToastActivity != activity) {
            // Built again whenever a different activity is passed, so the toast stays tied to
            // the activity of the latest call.
            if (xToast != null) {
                xToast.cancel();
            }
            xToastActivity = activity;
            xToast = new XToast<>(activity)
                    .setContentView(R.layout.toast_game)
                    .setGravity(Gravity.END | Gravity.BOTTOM)
                    .setYOffset(200)
                    // 设置成可拖拽的
                    .setDraggable(new SpringDraggable())
                    .setOnClickListener(android.R.id.icon, (toast,view)->{
                        // Signed-out users are sent to login instead of the game page.
                        if (!CacheUtil.getLoginState()) {
                            ViewUtil.startPage(LoginFragment.newInstance());
                        } else ViewUtil.startPage(GameFragment.newInstance());
                    });
        }

        xToast.show();
    }

    public static void close(){
        // Cancel keeps the instance, so the next jumpToGame shows the same toast again.
        if (xToast != null) {
            xToast.cancel();
        }
    }



    public interface Callback {
        void onClick();
    }
}
