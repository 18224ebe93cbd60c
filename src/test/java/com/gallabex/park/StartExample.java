package com.gallabex.park;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.gallabex.park.pages.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, with Robolectric as the host: the backend replacement, a first launch through the
 * guide into MainActivity, then each of the six tabs, printed and, where Robolectric's native
 * graphics runs (-Drobolectric.graphicsMode=NATIVE: x86_64), saved under target/screenshots.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @BeforeClass
    public static void startServer() {
        System.out.println("Backend replacement at " + System.getProperty("park.baseUrl", "(starting)"));
        AppHarness.server();
    }

    @Test
    public void start() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            String tab = AppHarness.texts(item).toString();
            ShadowToast.reset();
            AppHarness.click(item);
            View page = AppHarness.topPage(main);
            boolean opened = page.findViewById(R.id.bottomBar) == null;
            System.out.println("== Tab " + (i + 1) + " " + tab + (opened ? " opens a page" : ""));
            System.out.println("   shows: " + AppHarness.texts(opened ? page : main.findViewById(R.id.flContent)));
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   says: " + ShadowToast.getTextOfLatestToast());
            }
            save(main.getWindow().getDecorView(), "tab-" + (i + 1) + ".png");
            if (opened) {
                // Back, as a person would, to the tabs.
                main.onBackPressed();
                AppHarness.settle();
            }
        }
    }

    private static void save(View view, String name) throws IOException {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: target/screenshots/" + name);
    }
}
