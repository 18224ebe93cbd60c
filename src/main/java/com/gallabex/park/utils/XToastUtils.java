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
     * Created once on first use and kept in this static field; later calls reuse it.
     */
    public static XToast xToast;


    public static void jumpToGame(Activity activity) {
        if (xToast == null) {
            // Built only on the first call, so the toast stays tied to the first activity passed
            // and later activity arguments are ignored.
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
