/*
 * Robolectric tests of the PARK home tab and the pages it leads to: banners, today's hot, cemetery
 * tabs and their people lists, shortcut icons, memorial search with hot words and history, picking
 * a memorial for a link work, and the followed list. A harness server starts once for the class,
 * and each test builds a fresh MainActivity past the guide. Private helpers look views up in the
 * PARK fragment, in list rows or on the fragment owning the top page. A search runs through the
 * SearchView's editor action and settles, so results are on screen before the next assertion.
 */
package com.gallabex.park.pages.park;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.enums.NavigatorTab;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.pages.find.GameFragment;
import com.gallabex.park.pages.find.MallFragment;
import com.gallabex.park.pages.find.NewsDetailFragment;
import com.gallabex.park.pages.life.MemoirSearchFragment;
import com.gallabex.park.pages.life.link.EditLinkWorkFragment;
import com.gallabex.park.pages.my.InviteFragment;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.pages.my.MyInviteFragment;
import com.gallabex.park.pages.my.chain.WalletAddressListFragment;
import com.gallabex.park.widget.SearchView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParkJobsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void theParkHomeShowsBannerTodaysHotAndCemeteryTabs() {
        AppHarness.throughGuide();

        // The banner holds exactly two pages, and the cemetery tabs must be these three in this
        // order.
        assertEquals(2, AppHarness.find(park(R.id.homeBanner), ViewPager.class).getAdapter().getCount());
        assertTrue(texts(park(R.id.rvTodayHot)).containsAll(Arrays.asList("李白纪念馆", "苏轼纪念馆", "林阿婆纪念馆")));
        assertEquals(Arrays.asList("名人园", "英烈园", "家族园"), texts(park(R.id.xTabLayout)));
        tap(park(R.id.xTabLayout), "英烈园");
        assertTrue(texts(park(R.id.vpContainer)).contains("抗战英烈"));
    }

    @Test
    public void bannersOpenAMemorialAndANewsItem() {
        MainActivity main = AppHarness.throughGuide();
        ViewPager banner = AppHarness.find(park(R.id.homeBanner), ViewPager.class);

        // A jump without smooth scrolling lets shownPage match a child's left edge to the scroll
        // offset at once; page 0 opens 李白's memorial.
        banner.setCurrentItem(0, false);
        click(shownPage(banner));
        assertTrue(texts(topPage(main)).contains("李白纪念馆"));
        // Back returns to PARK, and settle lets that finish before the banner is touched again.
        main.onBackPressed();
        AppHarness.settle();
        // The banner plays by itself; going through page 0 ends any slide in progress.
        banner.setCurrentItem(0, false);
        banner.setCurrentItem(1, false);
        click(shownPage(banner));
        assertTrue(top(main) instanceof NewsDetailFragment);
    }

    @Test
    public void todaysHotOpensAPublicMemorialAndRefusesAClosedOne() {
        MainActivity main = AppHarness.throughGuide();

        // The closed memorial is refused with a toast, and the public one then opens; 杜甫 carries
        // ID 101.
        tap(park(R.id.rvTodayHot), "林阿婆纪念馆");
        assertEquals("此记忆馆暂未开放", AppHarness.toast());
        tap(park(R.id.rvTodayHot), "杜甫纪念馆");
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("杜甫纪念馆", "ID: 101")));
    }

    @Test
    public void aCemeterysPeopleAreListedAndSearched() {
        MainActivity main = AppHarness.throughGuide();
        tap(park(R.id.xTabLayout), "名人园");
        // 文学 is a category on the 名人园 page; its people page becomes the top page and is searched
        // in place.
        tap(park(R.id.vpContainer), "文学");
        View people = topPage(main);

        assertTrue(texts(people).containsAll(Arrays.asList("文学", "李白", "杜甫", "苏轼")));
        // Searching 杜 keeps 杜甫 and drops 李白; a word that matches nobody shows the empty text
        // instead.
        search(people, "杜");
        assertTrue(texts(people).contains("杜甫"));
        assertFalse(texts(people).contains("李白"));
        search(people, "没有这个人");
        assertTrue(texts(people).contains("暂时没有数据"));
    }

    @Test
    public void shortcutsOpenTheirPagesAndTheLoginCheckedOnesAskForALogin() {
        MainActivity main = AppHarness.throughGuide();
        // The game entry is found by the platform id android.R.id.icon across the whole window,
        // not inside the PARK fragment, and this one view is clicked in both passes.
        View game = main.getWindow().getDecorView().findViewById(android.R.id.icon);
        Class<?>[] open = {MallFragment.class, MemoirSearchFragment.class, LoginFragment.class, LoginFragment.class};
        int[] openIds = {R.id.ivMall, R.id.ivWork, R.id.ivInvite, R.id.ivFavorite};
        // open and openIds pair by index: signed out, mall and works open directly, while invite
        // and favorite land on the login page.
        for (int i = 0; i < openIds.length; i++) {
            click(park(openIds[i]));
            assertTrue(open[i].isInstance(top(main)));
            // Back and settle after each page so the next click reaches the PARK tab again.
            main.onBackPressed();
            AppHarness.settle();
        }
        click(game);
        assertTrue(top(main) instanceof LoginFragment);
        main.onBackPressed();

        // Once signed in, ivInvite leads to MyInviteFragment rather than the login page, and the
        // game entry leads to GameFragment.
        AppHarness.signIn();
        Class<?>[] pages = {MyInviteFragment.class, InviteFragment.class, WalletAddressListFragment.class, MemoirSearchFragment.class};
        int[] ids = {R.id.ivInvite, R.id.ivSpread, R.id.ivAddress, R.id.rlFamily};
        for (int i = 0; i < ids.length; i++) {
            click(park(ids[i]));
            assertTrue(pages[i].isInstance(top(main)));
            main.onBackPressed();
            AppHarness.settle();
        }
        click(game);
        assertTrue(top(main) instanceof GameFragment);
    }

    @Test
    public void searchingByKeywordHotWordAndHistoryListsTheMemorials() {
        MainActivity main = AppHarness.throughGuide();
        click(park(R.id.homeSearchView));
        View searchPage = topPage(main);
        assertTrue(texts(searchPage.findViewById(R.id.rvHot)).containsAll(Arrays.asList("李白", "苏轼")));

        search(searchPage, "杜");
        assertTrue(texts(topPage(main)).contains("杜甫"));
        // Back returns to the search page, whose view is kept in searchPage and reused for the hot
        // and history lists.
        main.onBackPressed();
        tap(searchPage.findViewById(R.id.rvHot), "苏轼");
        assertTrue(texts(topPage(main)).contains("苏轼"));
        main.onBackPressed();
        // History lists 杜 before 苏轼, the order they were searched in; tapping a history entry
        // searches it again.
        assertEquals(Arrays.asList("杜", "苏轼"), texts(searchPage.findViewById(R.id.rvHistory)));
        tap(searchPage.findViewById(R.id.rvHistory), "杜");
        assertTrue(texts(topPage(main)).contains("杜甫"));
        // The fire marks a word searched 1000 times or more.
        View hot = searchPage.findViewById(R.id.rvHot);
        assertEquals(View.VISIBLE, row(hot, "李白").findViewById(R.id.ivHotNum).getVisibility());
        assertEquals(View.GONE, row(hot, "苏轼").findViewById(R.id.ivHotNum).getVisibility());
    }

    @Test
    public void clearingTheSearchHistoryKeepsItClearedAndSaysWhenThereIsNone() {
        MainActivity main = AppHarness.throughGuide();
        click(park(R.id.homeSearchView));
        search(topPage(main), "李");
        // Two backs leave the results and the search page; reopening search shows the history kept
        // from before.
        main.onBackPressed();
        main.onBackPressed();
        AppHarness.settle();
        click(park(R.id.homeSearchView));
        assertEquals(Arrays.asList("李"), texts(topPage(main).findViewById(R.id.rvHistory)));

        // tvDel clears the history; once it is empty, pressing it again only toasts.
        click(topPage(main).findViewById(R.id.tvDel));
        main.onBackPressed();
        AppHarness.settle();
        click(park(R.id.homeSearchView));
        assertTrue(texts(topPage(main).findViewById(R.id.rvHistory)).isEmpty());
        click(topPage(main).findViewById(R.id.tvDel));
        assertEquals("暂无搜索记录", AppHarness.toast());
    }

    @Test
    public void aMemorialIsPickedFromTheSearchResultsForALinkWork() {
        MainActivity main = AppHarness.throughGuide();
        // The bottom bar's third child is clicked; llPlus on its page opens the link-work editor,
        // kept in editor for the check after picking.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2));
        click(topPage(main).findViewById(R.id.llPlus));
        View editor = topPage(main);
        click(editor.findViewById(R.id.rlMemorial));
        // Tapping 杜甫 in the memorial search returns to the editor, now on top again with the name
        // in tvMemorial.
        tap(topPage(main), "杜甫");

        assertTrue(top(main) instanceof EditLinkWorkFragment);
        assertTrue(texts(editor.findViewById(R.id.tvMemorial)).contains("杜甫"));
    }

    @Test
    public void followedMemorialsAreListedAndOneIsUnfollowed() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        // The follows array is replaced directly on the user JSON before the list opens; 100 is
        // 李白, so after unfollowing him only 102 remains.
        user.add("follows", JsonParser.parseString("[100, 102]"));
        click(park(R.id.ivFavorite));
        View list = topPage(main);
        assertTrue(texts(list).containsAll(Arrays.asList("我的关注", "李白纪念馆", "苏轼纪念馆")));

        // row scopes the tap to 李白's row so its own 取消关注 is hit; the confirm dialog must close
        // after 确定.
        tap(row(list, "李白纪念馆"), "取消关注");
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), "确定");
        assertFalse(confirm.isShowing());
        assertEquals("取消成功", AppHarness.toast());
        assertFalse(texts(list).contains("李白纪念馆"));
        assertEquals(JsonParser.parseString("[102]"), user.get("follows"));
    }

    /** The banner page a person sees. */
    private static View shownPage(ViewPager pager) {
        // The shown page is the child whose left edge equals the pager's scroll offset; mid-slide
        // no child matches and this throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page shows");
    }

    /** A view of the PARK tab. */
    private static View park(int id) {
        // Views outside the PARK fragment's own view are never matched, even when a page with the
        // same ids is on top; a fragment without a view makes getView null.
        return NavigatorTab.PARK.fragment.getView().findViewById(id);
    }

    /** The list row under root that shows the text. */
    private static View row(View root, String text) {
        // Depth first: a view counts as the row when its parent is a RecyclerView and its texts
        // include the text. The first such view in child order wins, and null means none.
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object top(FragmentActivity activity) {
        // FragmentManager.findFragment throws IllegalStateException when the top page is not
        // inside any fragment's view.
        return FragmentManager.findFragment(topPage(activity));
    }

    private static void search(View page, String keyword) {
        SearchView searchView = page.findViewById(R.id.searchView);
        // Fires the search editor action as the keyboard would, then settles so the caller reads
        // laid-out results.
        searchView.getEtSearch().setText(keyword);
        searchView.getEtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.settle();
    }
}
