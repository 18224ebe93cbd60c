/*
 * Robolectric tests of the user's memorials. They cover viewing one, creating one field by field,
 * placing its cemetery on a map, paying for edit rights, applying to enter a park, certifying a
 * grade and buying a managed slot. The class also holds static helpers that the memoir tests
 * import. memorial and post create and read records over OkHttp, using the cached token and a base
 * URL from a system property. find opens a row under the FIND tab, while press, confirm, row,
 * pickItems and addPhoto act on views as a person would. Money checks set totalMoney on the signIn
 * account and then read what remains.
 */
package com.gallabex.park.pages.life;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.tapInDialog;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.withText;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.chaychan.library.BottomBarLayout;
import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.widget.SearchView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vise.xsnow.http.config.HttpGlobalConfig;
import com.yanzhenjie.durban.DurbanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** My own memorial, creating one, its place, edit rights, entering a park, grades, managed slots. */
@RunWith(RobolectricTestRunner.class)
public class MemorialJobsTest {
    /**
     * Each test sets this from throughGuide.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void viewMyOwnMemorial() throws IOException {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        // memorial(1) returns the new id, which the list shows after its label.
        long id = memorial(1);
        View page = find(main, R.id.rlLife, R.id.rvMyLife);
        assertTrue(texts(page).containsAll(Arrays.asList("张三", "记忆谱ID：" + id)));
        tap(page, "张三");
        // The detail page shows the same id and the memorial name.
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("ID: " + id, "张三纪念馆")));
    }

    @Test
    public void createAMemorialEachEmptyFieldToastingInTurn() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        View list = find(main, R.id.rlLife, R.id.rvMyLife);
        // With no memorial yet, the list shows its empty-state text and a create button.
        assertTrue(texts(list).contains("暂时没有创建元宇宙族谱/家谱/记忆谱"));
        press(list, R.id.tvCreate);
        View page = topPage(main);
        // confirm presses tvConfirm and expects the toast for the first field still empty. Filling
        // the fields in order moves that toast along the chain until the success toast.
        confirm(page, "请输入记忆谱姓名");
        ((EditText) page.findViewById(R.id.etName)).setText("李四");
        confirm(page, "请输入记忆谱标题");
        ((EditText) page.findViewById(R.id.etTitle)).setText("李四纪念馆");
        confirm(page, "请选择出生日期");
        press(page, R.id.rlBirthday);
        tapInDialog("确定");
        confirm(page, "请选择省市区");
        press(page, R.id.rlCountry);
        // The country is picked from a list page before the region.
        tap(topPage(main), "中国");
        press(page, R.id.rlHouseHold);
        // Province, city and district are chosen from the dialogs' lists one level at a time.
        pickItems("福建省", "福州市", "鼓楼区");
        confirm(page, "请上传首页照片");
        addPhoto(main, page.findViewById(R.id.bgaPhotoLayoutCover));
        confirm(page, "请上传记忆谱相册图片");
        addPhoto(main, page.findViewById(R.id.bgaPhotoLayoutAlbum));
        confirm(page, "请选择公开时间");
        press(page, R.id.rlPublicFrom);
        tapInDialog("确定");
        confirm(page, "保存成功");
        assertTrue(texts(topPage(main)).contains("李四"));
        // Reads the saved record back and joins name, country, area and album count, expecting one
        // album from the one photo added.
        JsonObject saved = post("memorial/myMemorial", "{}");
        assertEquals("李四纪念馆 中国 鼓楼区 1", saved.get("memorialName").getAsString() + " " + saved.get("country").getAsString()
                + " " + saved.get("area").getAsString() + " " + saved.getAsJsonArray("albums").size());
    }

    @Test
    public void setTheCemeteryLocationOnTheMap() throws IOException {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        // Type 2 makes a memorial the user manages, listed under rvLifeMange.
        long id = memorial(2);
        View list = find(main, R.id.rlLife, R.id.rvLifeMange);
        press(list, R.id.tvEdit);
        // A last known location and one suggestion are seeded before the map page opens.
        BDLocation here = new BDLocation();
        here.setLatitude(26.08);
        here.setLongitude(119.3);
        LocationClient.setLastKnownLocation(here);
        SuggestionResult.SuggestionInfo place = new SuggestionResult.SuggestionInfo();
        place.key = "福州文林山墓园";
        place.city = "福州市";
        place.district = "晋安区";
        place.pt = new LatLng(26.1, 119.25);
        SuggestionSearch.addPlace(place);
        // Location permission is granted so the map page may use the location.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        press(topPage(main), R.id.rlAddress);
        press(topPage(main), R.id.rlAddress);
        View map = topPage(main);
        ((SearchView) map.findViewById(R.id.searchView)).getEtSearch().setText("文林山");
        settle();
        tap(map.findViewById(R.id.rvSearchResult), "福州文林山墓园");
        press(map, R.id.tvAdd);
        View address = topPage(main);
        assertTrue(texts(address).containsAll(Arrays.asList("福州市晋安区", "福州文林山墓园")));
        press(address, R.id.tvOK);
        assertEquals("请上传照片", toast());
        addPhoto(main, address.findViewById(R.id.bgaPhotoLayoutCover));
        press(address, R.id.tvOK);
        assertEquals("保存成功", toast());
        assertTrue(texts(topPage(main)).contains("福州文林山墓园"));
        // The saved latitude is the picked place's 26.1, not the device's 26.08.
        assertEquals("26.1", post("memorial/address", "{\"memorialId\":" + id + "}").get("latitude").getAsString());
    }

    @Test
    public void editMyMemorialBuyingEditRightsFromTheWallet() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        memorial(1);
        View list = find(main, R.id.rlLife, R.id.rvMyLife);
        press(list, R.id.tvEdit);
        // Edit rights cost 9.90 yuan; with an empty wallet, confirming gives the low-balance
        // toast.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您需要支付9.90yuan才能获得永久编辑权限（赠送您memo积分）, 是否继续？"));
        tapInDialog("确定");
        assertEquals("余额不足", toast());
        me.addProperty("totalMoney", 20);
        press(list, R.id.tvEdit);
        tapInDialog("确定");
        View page = topPage(main);
        assertEquals("张三", ((EditText) page.findViewById(R.id.etName)).getText().toString());
        ((EditText) page.findViewById(R.id.etTitle)).setText("张三故居");
        confirm(page, "保存成功");
        JsonObject saved = post("memorial/myMemorial", "{}");
        // Made without a public album, its switch shows off, and the save keeps the album private (0).
        assertEquals("张三故居 0", saved.get("memorialName").getAsString() + " " + saved.get("albumPublic").getAsInt());
        // 20 − 9.90 = 10.10 remains, and 9.9 memo points arrived with the purchase.
        assertEquals(10.1, me.get("totalMoney").getAsDouble(), 0.001);
        assertEquals(9.9, me.get("totalMemoCount").getAsDouble(), 0.001);
        // The right, once bought, is kept: the next edit opens at once.
        topPage(main).findViewById(R.id.tvEdit).performClick();
        settle();
        assertEquals("编辑元宇宙族谱/家谱", texts(topPage(main)).get(0));
    }

    @Test
    public void applyToEnterThePark() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        long id = memorial(1);
        press(find(main, R.id.rlLife, R.id.rvMyLife), R.id.llApply);
        View page = topPage(main);
        press(page, R.id.tvApply);
        assertEquals("请选择类型", toast());
        // The second-level choice is refused until a first-level type is chosen.
        press(page, R.id.rlChoose2);
        assertEquals("请选择行业园类型", toast());
        press(page, R.id.rlChoose1);
        tapInDialog("确定");
        press(page, R.id.rlChoose2);
        tapInDialog("确定");
        // The preset choices give the 名人园 type, the 文学 trade and a 100.00 fee.
        assertTrue(texts(page).containsAll(Arrays.asList("名人园", "文学", "100.00")));
        // A new first-level pick drops the second-level one.
        press(page, R.id.rlChoose1);
        tapInDialog("确定");
        press(page, R.id.tvApply);
        assertEquals("请选择类型", toast());
        press(page, R.id.rlChoose2);
        tapInDialog("确定");
        // 150 − 100 = 50 remains after applying, and the memorial then has cemeteryId 11.
        me.addProperty("totalMoney", 150);
        press(page, R.id.tvApply);
        assertEquals("入园申请成功", toast());
        assertEquals(11, post("memorial/detail", "{\"memorialId\":" + id + "}").get("cemeteryId").getAsInt());
        assertEquals(50, me.get("totalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void certifyAMemorialsGrade() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        long id = memorial(1);
        View list = find(main, R.id.rlLife, R.id.rvMyLife);
        me.addProperty("totalMoney", 50);
        press(list, R.id.llAuth);
        // Picking the 白银 grade asks to spend 10 yuan; continuing sets grade 2 and leaves 50 − 10 =
        // 40.
        tapInDialog("白银");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("认证该等级需要消耗10yuan，是否继续？"));
        tapInDialog("继续");
        assertEquals("认证成功", toast());
        assertEquals(2, post("memorial/detail", "{\"memorialId\":" + id + "}").get("grade").getAsInt());
        assertEquals(40, me.get("totalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void addAManagedMemorialSlotPaidFromTheWallet() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        View page = find(main, R.id.rlLife, R.id.rvLifeMange);
        me.addProperty("totalMoney", 50);
        press(page, R.id.tvAdd);
        // A slot costs 19.90 yuan: 50 − 19.90 = 30.10 is left, and the new entry appears.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您需要支付19.90yuan才能添加记忆馆/记忆谱（赠送您memo积分），是否继续？"));
        tapInDialog("确定");
        assertEquals("创建成功！", toast());
        assertTrue(texts(topPage(main)).contains("新记忆谱"));
        assertEquals(30.1, me.get("totalMoney").getAsDouble(), 0.001);
        // After AppHarness.turn(main), the top page lists the managed heading and the new entry.
        assertTrue(texts(topPage(AppHarness.turn(main))).containsAll(Arrays.asList("我管理的记忆馆/记忆谱", "新记忆谱")));
    }

    /** A memorial of the signed-in user's (type 1 their own, 2 one they manage), made as the app saves one; its id. */
    static long memorial(int type) throws IOException {
        // Photos are URLs under the base URL's upload path, so they are server addresses rather
        // than local files.
        String photo = System.getProperty(HttpGlobalConfig.BASE_URL_PROPERTY) + "upload/1.jpg";
        // The request carries id 0; the response's data holds the new memorialId, which is
        // returned.
        return post("memorial/myMemorial/edit", "{\"name\":\"张三\",\"memorialName\":\"张三纪念馆\",\"bornDate\":\"1950-1-2 00:00:00\","
                + "\"provinceId\":350000,\"province\":\"福建省\",\"cityId\":350100,\"city\":\"福州市\",\"areaId\":350102,\"area\":\"鼓楼区\",\"avatar\":\"" + photo + "\",\"albums\":[\"" + photo + "\"],\"publicFrom\":\"2020-1-1 00:00:00\",\"countryId\":1,\"id\":0,\"type\":" + type + "}").get("memorialId").getAsLong();
    }

    /** Sends a request to the backend as the signed-in app does; its data. */
    static JsonObject post(String path, String json) throws IOException {
        // Uses the token CacheUtil holds, so the call runs as whoever signed in last.
        return post(CacheUtil.getToken(), path, json);
    }

    static JsonObject post(String token, String path, String json) throws IOException {
        // The URL is the base URL system property plus path; the token goes in a token header and
        // the JSON is the body.
        Request request = new Request.Builder().url(System.getProperty(HttpGlobalConfig.BASE_URL_PROPERTY) + path)
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonElement data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
            // Only an object under data is returned; any other value, such as an array or JSON
            // null, gives null.
            return data.isJsonObject() ? data.getAsJsonObject() : null;
        }
    }

    /** FIND tab, then a group's row: the page it opens. */
    static View find(MainActivity main, int group, int row) {
        BottomBarLayout bar = main.findViewById(R.id.bottomBar);
        click(bar.getChildAt(4));
        // The group is tapped only when the row is not shown, to bring the row into view.
        if (!main.findViewById(row).isShown()) {
            click(main.findViewById(group));
        }
        click(main.findViewById(row));
        return topPage(main);
    }

    /** Taps a view that the page shows. */
    static void press(View root, int id) {
        View view = root.findViewById(id);
        // Fails with the id's resource name when the view is not shown, instead of clicking a
        // hidden view.
        assertTrue(root.getResources().getResourceEntryName(id) + " is hidden", view.isShown());
        click(view);
    }

    static void confirm(View page, String toast) {
        press(page, R.id.tvConfirm);
        assertEquals(toast, toast());
    }

    /** Taps, one after another, the rows that show the texts in the lists (AdapterViews) of the dialogs shown. */
    static void pickItems(String... texts) {
        for (String text : texts) {
            View item = null;
            // Every shown dialog that is still showing is searched, and the last match found is
            // kept.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View found = dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
                // Climbs from the text to the row whose parent is the AdapterView, or to null if
                // there is none.
                while (found != null && !(found.getParent() instanceof AdapterView)) {
                    found = found.getParent() instanceof View ? (View) found.getParent() : null;
                }
                item = found != null ? found : item;
            }
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            // performItemClick with the row's position runs the list's item listener; settle lets
            // the next level load.
            list.performItemClick(item, list.getPositionForView(item), 0);
            settle();
        }
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        View view = withText(root, text);
        // Climbs to the RecyclerView's direct child; a missing text leaves null and fails with the
        // page's texts.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no row \"" + text + "\" in " + texts(root));
        }
        return view;
    }

    /** Adds a photo to a picture grid through the photo picker (and the cropper, where the page asks for it), as a person picks one they took. */
    static void addPhoto(Activity main, View grid) throws IOException {
        // The picker gets storage and camera permission and finds an 8x8 PNG in the cache's
        // TakePhoto folder.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard");
        File dir = new File(main.getExternalCacheDir(), "TakePhoto");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView cells = (RecyclerView) grid;
        click(cells.getChildAt(cells.getChildCount() - 1));
        // Here the picker's intent is read as a plain started activity and answered with
        // RESULT_OK.
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, request).setup().get();
        click(AppHarness.find(picker.getWindow().getDecorView(), CheckBox.class));
        tap(picker.getWindow().getDecorView(), "确定(1)");
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        Intent crop = shadowOf(main).getNextStartedActivity();
        // A crop request follows only on some pages; when one is there, the cropper is built,
        // finished with 完成, and its result is returned to main.
        if (crop != null) {
            Activity cropper = Robolectric.buildActivity(DurbanActivity.class, crop).setup().get();
            tap(cropper.getWindow().getDecorView(), "完成");
            shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
            settle();
        }
    }
}
