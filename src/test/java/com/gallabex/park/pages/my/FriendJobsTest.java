package com.gallabex.park.pages.my;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.server;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static com.gallabex.park.pages.my.AccountJobsTest.answer;
import static com.gallabex.park.pages.my.AccountJobsTest.myTab;
import static com.gallabex.park.pages.my.AccountJobsTest.newPhone;
import static com.gallabex.park.pages.my.AccountJobsTest.shown;
import static com.gallabex.park.pages.my.AccountJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.widget.SearchView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vise.xsnow.http.config.HttpGlobalConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** What another person's phone asks the server, signed in as them; gives the answer's data. */
    static JsonObject fromTheirPhone(JsonObject user, String path, String json) throws IOException {
        Request request = new Request.Builder().url(System.getProperty(HttpGlobalConfig.BASE_URL_PROPERTY) + path)
                .header("token", server().session(user))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
            return answer;
        }
    }

    /** The list row under root that shows the text, or null. */
    static View row(View root, String text) {
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = root.isShown() ? row(((ViewGroup) root).getChildAt(i), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void search(View page, String keyword) {
        SearchView searchView = (SearchView) shown(page, R.id.searchView);
        searchView.getEtSearch().setText(keyword);
        searchView.getEtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static String name(JsonObject user) {
        return user.get("nickname").getAsString();
    }

    @Test
    public void addAFriendByPhoneOrId() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        JsonObject other = server().newUser(newPhone(), "abc12345");
        tap(myTab(main), R.id.llRelation);
        View friends = topPage(main);
        assertTrue(texts(friends).contains("暂时没有数据"));
        tap(friends, R.id.tvAdd);
        View add = topPage(main);
        search(add, "19999999999");
        assertTrue(texts(add).contains("暂时没有数据"));
        search(add, other.get("cellphone").getAsString());
        tap(row(add, name(other)), R.id.tvAdd);
        assertEquals("请求发送成功", toast());

        assertTrue(texts(topPage(main)).containsAll(java.util.Arrays.asList("我发起的申请", name(other))));
        tap(topPage(main), R.id.tvAdd);
        search(topPage(main), other.get("userId").getAsString());
        tap(row(topPage(main), name(other)), R.id.tvAdd);
        assertEquals("已申请或已是亲友", toast());
    }

    @Test
    public void acceptOneFriendRequestAndRejectAnother() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        JsonObject friend = server().newUser(newPhone(), "abc12345");
        JsonObject stranger = server().newUser(newPhone(), "abc12345");
        for (JsonObject asker : new JsonObject[]{friend, stranger}) {
            fromTheirPhone(asker, "user/relations/apply", "{\"relationUserId\":" + me.get("userId") + "}");
        }
        tap(myTab(main), R.id.llRelation);
        View friends = topPage(main);
        assertTrue(texts(friends).containsAll(java.util.Arrays.asList("亲友申请", name(friend), name(stranger))));
        tap(row(friends, name(friend)), R.id.tvAccept);
        answer("确定");
        assertEquals("接受成功", toast());
        tap(row(friends, name(stranger)), R.id.tvReject);
        answer("确定");
        assertEquals("拒绝成功", toast());
        assertTrue(texts(friends).containsAll(java.util.Arrays.asList("我的亲友", name(friend))));
        assertFalse(texts(friends).contains(name(stranger)));

        main.onBackPressed();
        settle();
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tvMyRelationCount)).getText().toString());
    }
}
