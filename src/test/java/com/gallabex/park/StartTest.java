/*
 * Drives the app from launch against the harness's server. One test takes a first launch through
 * the guide into MainActivity and checks the bottom bar and the home page. The other launches as a
 * returning user and expects the guide to hand straight over to MainActivity and finish.
 */
package com.gallabex.park;

import static com.gallabex.park.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chaychan.library.BottomBarLayout;
import com.gallabex.park.pages.GuideActivity;
import com.gallabex.park.pages.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void firstLaunchGoesThroughTheGuideIntoTheSixTabs() {
        MainActivity main = AppHarness.throughGuide();

        BottomBarLayout bar = main.findViewById(R.id.bottomBar);
        // The order matters because other tests click tabs by child index in this order, such as
        // index 5 for the last tab.
        assertEquals(Arrays.asList("公园", "聊天", "浏览", "市场", "发现", "我的"), texts(bar));
        // The PARK tab shows the server's home: today's hot memorials.
        assertTrue(texts(main.findViewById(R.id.flContent)).contains("李白纪念馆"));
    }

    @Test
    public void returningUserGoesStraightToMain() {
        // false gives the returning-user launch, unlike launch(true), which the other test classes
        // use for the terms dialog.
        GuideActivity guide = AppHarness.launch(false);

        AppHarness.next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }
}
