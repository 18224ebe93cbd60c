/*
 * Checks the network layer against a local MockWebServer. The base-URL system property points at
 * the mock for the whole class and is restored afterwards. Each test queues one canned JSON
 * response, calls CommonService.queryUserInfo and waits through await on the main looper. One test
 * covers the success path and the token round trip. The other covers how a non-success status
 * becomes a WebServiceException.
 */
package com.gallabex.park.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.model.HttpResponse;
import com.gallabex.park.model.User;
import com.gallabex.park.utils.CacheUtil;
import com.lany.sp.SPHelper;
import com.vise.xsnow.http.config.HttpGlobalConfig;
import com.yc.framework.android.core.exception.WebServiceException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The network layer as AppContext joins it: CommonService → createService → handleResponse, over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class CommonServiceTest {
    private static MockWebServer server;
    /**
     * Holds the base URL in force before this class, so it can be put back afterwards and later
     * classes reach their own server again; null means the property was unset.
     */
    private static String appServer;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free loopback port, and server.url then carries the real
        // port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        appServer = System.getProperty(HttpGlobalConfig.BASE_URL_PROPERTY);
        System.setProperty(HttpGlobalConfig.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
        if (appServer != null) {
            System.setProperty(HttpGlobalConfig.BASE_URL_PROPERTY, appServer);
        } else {
            System.clearProperty(HttpGlobalConfig.BASE_URL_PROPERTY);
        }
    }

    /**
     * Each test here runs without launching GuideActivity, so the preferences store is initialised
     * before the token is written or read.
     */
    @Before
    public void initPreferences() {
        // GuideActivity does this at start.
        SPHelper.getInstance().init(RuntimeEnvironment.getApplication(), "salt_city", false);
    }

    @Test
    public void successGivesTheDataAndTheTokenTravels() throws Exception {
        // The stored token goes out as the request's token header, and the response's token header
        // then replaces it, as the last three assertions check.
        CacheUtil.updateToken("old-token");
        server.enqueue(new MockResponse().setHeader("token", "new-token")
                .setBody("{\"status\":1,\"data\":{\"userId\":7,\"nickname\":\"Lin\"}}"));

        AtomicReference<Object> result = await(new CommonService().queryUserInfo(new BaseModel()));

        // The unchecked cast holds because await stores whatever onNext delivers, which here is
        // the whole HttpResponse.
        User user = ((HttpResponse<User>) result.get()).getData();
        assertEquals(Long.valueOf(7), user.userId);
        assertEquals("Lin", user.nickname);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/user/userInfo", request.getPath());
        assertEquals("old-token", request.getHeader("token"));
        assertEquals("new-token", CacheUtil.getToken());
    }

    @Test
    public void otherStatusGivesTheServersCodeAndMessage() throws Exception {
        // With an empty stored token no token header is sent, which the final assertion checks.
        CacheUtil.updateToken("");
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"code\":806,\"message\":\"请先登录\"}"));

        AtomicReference<Object> result = await(new CommonService().queryUserInfo(new BaseModel()));

        assertTrue(result.get() instanceof WebServiceException);
        WebServiceException e = (WebServiceException) result.get();
        // The numeric code from the JSON body arrives in the exception as the string "806".
        assertEquals("806", e.getCode());
        assertEquals("请先登录", e.getMessage());
        assertNull(server.takeRequest(1, TimeUnit.SECONDS).getHeader("token"));
    }

    /** Runs the main looper until the request answers; gives the response or the error. */
    static <T> AtomicReference<Object> await(Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error both go into the same reference, so the caller tells them apart
        // by type.
        observable.subscribe(result::set, result::set);
        // Runs at most 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so results posted to the main thread are delivered; on timeout the reference comes back
        // holding null.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }
}
