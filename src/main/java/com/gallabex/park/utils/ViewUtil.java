/*
 * Collects UI and text helpers: reading view text, page navigation by posting events to a bus,
 * ID-card and password validation, masking of phone, ID and bank numbers, HTML wrapping, keyboard
 * control, money and number formatting, bitmap capture and saving, and level icons. Most methods
 * are stateless and work only on their arguments. getMagicDrawingCache keeps its bitmap and a
 * dirty flag in view tags, so repeated calls on one view share that bitmap. saveBitmapToImage
 * depends on createImageFile to choose and check its target file before writing.
 */
package com.gallabex.park.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.enums.ChinaProvince;
import com.gallabex.park.exp.ValidateExeception;
import com.gallabex.park.model.UserPhoneInfo;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.system.AppEvent;
import com.vise.utils.assist.StringUtil;
import com.vise.utils.io.IOUtil;
import com.yc.framework.android.core.event.BusUtil;
import com.yc.framework.android.core.model.PageBean;
import com.yc.framework.android.core.util.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportFragment;

public class ViewUtil {

    /**
     * Resolves the color against the application context, so it can be called without any view or
     * activity at hand.
     */
    public static int getRealColor(int resId) {
        return ContextCompat.getColor(AppContext.getApplication(), resId);
    }

    public static View getEmptyView(RecyclerView listView) {
        // Inflates with the RecyclerView's parent only to derive layout params; attachToRoot is
        // false, so the caller must add the view itself.
        return LayoutInflater.from(listView.getContext()).inflate(R.layout.list_empty_view, (ViewGroup) listView.getParent(), false);
    }

    /**
     * A null view yields an empty string instead of throwing.
     */
    public static String getText(TextView textView) {
        return textView != null ? textView.getText().toString() : "";
    }

    /**
     * Does not navigate itself; it posts a StartEvent carrying the fragment, and a bus subscriber
     * performs the transition.
     */
    public static void startPage(SupportFragment from) {
        BusUtil.post(new AppEvent.StartEvent(from));
    }

    public static void startPopPage(SupportFragment from) {
        BusUtil.post(new AppEvent.StartPopEvent(from));
    }

    /**
     * 验证身份证
     *
     * @return 是否合法
     */
    public static boolean checkIdCard(String idCard) {
        // 18位身份证号码的基本校验
        if (TextUtils.isEmpty(idCard) || !Pattern.matches("^\\d{17}(\\d|X)$", idCard)) {
            // Accepts only 17 digits followed by a digit or uppercase X; lowercase x and null or
            // empty input fail here.
            return false;
        }
        idCard = idCard.toUpperCase();
        // 判断是否是这些省份
        String provinceCode = idCard.substring(0, 2);
        // The first two characters must equal the code of one of the ChinaProvince values.
        boolean b = false;
        for (ChinaProvince china : ChinaProvince.values()) {
            if (TextUtils.equals(china.code, provinceCode)) {
                b = true;
                break;
            }
        }
        if (!b) return false;
        // 判断是否是合法的时间
        String birthday = idCard.substring(6, 10) + "/" + idCard.substring(10, 12) + "/" + idCard.substring(12, 14);
        // Characters 6–13 are read as yyyy/MM/dd through the lenient Date(String) parser and
        // formatted back; an impossible day such as 30 in month 02 rolls into month 03, so the
        // strings differ and the card is rejected.
        Date birthdayDate = new Date(birthday);
        String strYear = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(birthdayDate);
        long nowTime = new Date().getTime();
        // Birthdays at or after the current instant are also rejected.
        if (birthdayDate.getTime() >= nowTime || !TextUtils.equals(birthday, strYear)) {
            return false;
        }
        // 校验码的验证
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        // Check digit: the 17 digits are multiplied by these weights and summed, and the sum mod
        // 11 indexes this table; a sum of 123 gives 123 % 11 = 2, so the last character must be X.
        String[] verify = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        int temp = 0;
        for (int i = 0; i < 17; i++) {
            temp += Integer.parseInt(idCard.substring(i, i + 1)) * weight[i];
        }
        return TextUtils.equals(verify[temp % 11], idCard.substring(17, 18));
    }

    /**
     * 是否以3209开头的身份证号码
     */
    public static boolean isYcIdCard(String idCard) {
        // Only a prefix test; the number is not otherwise validated.
        return idCard.startsWith("3209");
    }

    /**
     * 获取隐私保护的手机号码
     */
    public static String getHidePhone(String phone) {
        String hide = "";
        if (!TextUtils.isEmpty(phone))
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return hide;
    }

    /**
     * 获取隐私保护的身份证号码
     */
    public static String getHideIdCard(String idCard) {
        String hide = "";
        if (!TextUtils.isEmpty(idCard))
            return idCard.replaceAll("(\\d{3})\\d{11}(\\d{3})([\\dxX])",
                    "$1***********$2$3");
        return hide;
    }

    /**
     * Empty input gives the unbound label. Any length above four keeps the first and last four
     * around eight stars, so "12345" becomes "1234********2345" with the middle characters
     * repeated.
     */
    public static String getHideBankCardNum(String bankCardNum) {
        if (StringUtil.isEmpty(bankCardNum))
            return "未绑定";
        int len = bankCardNum.length();
        if (len > 4) {
            return bankCardNum.substring(0, 4) + "********" + bankCardNum.substring(len - 4, len);
        }
        return bankCardNum;
    }

    /**
     * 验证控件内容非空
     */
    public static void checkEmptyVal(TextView et, String msg) throws ValidateExeception {
        // A null view counts as empty because getText maps it to an empty string.
        if (TextUtils.isEmpty(getText(et))) {
            throw new ValidateExeception(msg);
        }
    }

    /**
     * 密码是否合法
     */
    public static boolean validatePassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) return false;
        // Requires 8–20 ASCII letters or digits; the lookaheads reject all-digit and all-letter
        // strings, so "abc12345" passes and "12345678" fails.
        return Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$", pwd);
    }

    public static String getHtmlData(String bodyHTML) {
        if (TextUtils.isEmpty(bodyHTML)) return "";
        // Newlines become <br> before entities are decoded; &amp; is decoded last, so "&amp;lt;"
        // ends as the literal "&lt;" instead of being decoded twice.
        bodyHTML = bodyHTML.replaceAll("\n", "<br>");
        bodyHTML = bodyHTML.replaceAll("&lt;", "<");
        bodyHTML = bodyHTML.replaceAll("&gt;", ">");
        bodyHTML = bodyHTML.replaceAll("&quot;", "\"");
        bodyHTML = bodyHTML.replaceAll("&apos;", "'");
        bodyHTML = bodyHTML.replaceAll("&nbsp;", " ");
        bodyHTML = bodyHTML.replaceAll("&amp;", "&");
        // Wraps the body in a page with a device-width viewport and an img rule that keeps images
        // within the screen width.
        return "<html>" +
                "<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=yes\"" +
                ">\n" +
                "<style>img{max-width:100%;width:auto;height:auto;}</style>\n" +
                "</head>" +
                "<body>" + bodyHTML + "</body></html>";
    }

    /***
     * 处理富文本图片
     */
    public static String replaceRichText(String bodyHTML) {
        // Removes every img tag and all <p> and </p> tags, keeping the text between them; the lazy
        // match ends each img removal at its first closing bracket.
        return TextUtils.isEmpty(bodyHTML) ?
                "" : bodyHTML.replaceAll("<img.*?>", "")
                        .replaceAll("<p>", "")
                        .replaceAll("</p>", "");
    }

    public static void showInput(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the keyboard targets this field; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(editText, 1);
    }

    public static void hideInput(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, in which case nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 解析出年份
     */
    public static String getYear(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        // Both empty input and an empty parse result come back as an empty string, never null.
        String year = DateUtils.parse(date, "yyyy");
        if (TextUtils.isEmpty(year))
            return "";
        return year;
    }

    /**
     * 设置透明度
     */
    public static int changeAlpha(int baseColor, float alpha) {
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        // Scales the existing alpha rather than replacing it: an opaque color with alpha 0.5 gets
        // 255 × 0.5 = 127.5, truncated to 127.
        int a = (int) (Color.alpha(baseColor) * alpha);
        return Color.argb(a, r, g, b);
    }

    public static String formatMoney(Double value) {
        return formatMoney(value, false);
    }

    public static String formatMoney(Double value, boolean floor) {
        return formatMoney(value, 2, floor);
    }

    public static String formatMoney(Double value, int decimal) {
        return formatMoney(value, decimal, false);
    }

    /**
     * Builds the pattern from the digit count: 2 gives "#0.00", 0 gives "#0". 3.456 formats as
     * "3.46" with DecimalFormat's default half-even rounding, or "3.45" when floor is set; a null
     * value gives "0" whatever the digit count.
     */
    public static String formatMoney(Double value, int decimal, boolean floor) {
        if (value == null) return "0";
        StringBuilder format = new StringBuilder(decimal > 0 ? "#0." : "#0");
        for (int i = 0; i < decimal; i++) format.append("0");
        DecimalFormat formatter = new DecimalFormat(format.toString());
        if (floor) {
            formatter.setRoundingMode(RoundingMode.FLOOR);
        }
        return formatter.format(value);
    }

    /**
     * Zero-pads months below 10, so month 3 becomes "/03" after the year and month 11 stays "/11".
     */
    public static String getMonth(int year, int month) {
        if (month < 10) {
            return year + "/0" + month;
        }
        return year + "/" + month;
    }

    /**
     * An empty first string gives an empty result even when the second is set; an empty second
     * gives the first alone.
     */
    public static String connectString(String str1, String str2) {
        if (TextUtils.isEmpty(str1)) {
            return "";
        } else if (TextUtils.isEmpty(str2)) {
            return str1;
        }
        return str1 + " - " + str2;
    }

    /**
     * A null list is replaced by an empty one; total is the list size, and hasNextPage is always
     * true.
     */
    public static <T> PageBean<T> convertPageBean(List<T> list) {
        if (list == null) list = new ArrayList<>();
        PageBean<T> pageBean = new PageBean<>();
        pageBean.list = list;
        pageBean.total = list == null ? 0 : list.size();
        pageBean.hasNextPage = true;
        return pageBean;
    }

    public static String formatHotValue(Double value) {
        if (value == null) return "0W";
        // Expresses the value in units of 10,000 with at most one decimal: 123456 gives 12.3456,
        // shown as "12.3W"; 20000 gives "2W".
        return new DecimalFormat("#0.#").format(value / 10000) + "W";
    }

    /**
     * Returns null when no device token is cached; osType is fixed at 1 and osVersion holds the
     * app's version name.
     */
    public static UserPhoneInfo getUserPhoneInfo() {
        String token = CacheUtil.getDeviceToken();
        if (TextUtils.isEmpty(token)) return null;
        UserPhoneInfo userPhoneInfo = new UserPhoneInfo();
        userPhoneInfo.osType = 1;
        userPhoneInfo.osVersion = AppUtils.getAppVersionName();
        userPhoneInfo.deviceToken = token;
        return userPhoneInfo;
    }

    public static Bitmap createBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache();
        // Copies the cache before destroyDrawingCache releases it; a missing or recycled cache
        // gives null.
        Bitmap shareBitmap = bitmap != null && !bitmap.isRecycled() ? Bitmap.createBitmap(bitmap) : null;
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return shareBitmap;
    }

    /**
     * Reuses a bitmap stored in a view tag, redrawing it when its size no longer matches the view,
     * when the dirty tag is set, or when usingCache is false.
     */
    public static Bitmap getMagicDrawingCache(Context context, View view, boolean usingCache) {
        Bitmap bitmap = (Bitmap) view
                .getTag(R.id.cacheBitmapKey);
        Boolean dirty = (Boolean) view.getTag(R.id.cacheBitmapDirtyKey);
        // A view that has not been laid out is measured unconstrained and laid out at its natural
        // size so the bitmap gets real dimensions.
        if (view.getWidth() + view.getHeight() == 0) {
            int widthSpec = View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
        }

        int width = view.getWidth();
        int height = view.getHeight();

        boolean drawingCacheUnavailable = bitmap == null
                || bitmap.getWidth() != width || bitmap.getHeight() != height;

        if (drawingCacheUnavailable) {
            // The stale bitmap is recycled before being replaced in the tag, and the new one is
            // marked dirty so it is drawn.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            view.setTag(R.id.cacheBitmapKey, bitmap);
            dirty = true;
        }

        if (dirty || !usingCache) {
            // Cleared to transparent before redrawing so the previous content does not show
            // through; the dirty tag is then reset.
            bitmap.eraseColor(context.getResources().getColor(
                    android.R.color.transparent));
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            view.setTag(R.id.cacheBitmapDirtyKey, false);
        }

        return bitmap;
    }

    public static File createImageFile(Context context) {
        // The timestamp is only a prefix; createTempFile adds its own unique part, so two calls
        // within one second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) return null;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File imageFile = null;
        try {
            imageFile = File.createTempFile(timeStamp, ".png", dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (imageFile == null) return null;
        String state = EnvironmentCompat.getStorageState(imageFile);
        // Returns null unless the file's storage reports "mounted", as well as when the directory
        // is unavailable or file creation fails.
        if (!"mounted".equals(state)) {
            return null;
        }
        return imageFile;
    }

    public static void saveBitmapToImage(Context context, Bitmap bitmap) {
        File file = createImageFile(context);
        if (file == null) {
            ToastUtils.showShort("保存失败");
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // Inserts a copy into MediaStore and broadcasts a media scan so galleries list the
            // image; any exception shows the failure toast, and the finally block closes the
            // stream if it is still open.
            MediaStore.Images.Media.insertImage(AppContext.getApplication().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            AppContext.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            ToastUtils.showShort("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        } finally {
            IOUtil.closeQuietly(fos);
        }
    }

    public static Bitmap bg2WhiteBitmap(Bitmap bitmap, boolean isCircle) {
        if (bitmap == null) return null;
        // The square side is the bitmap's shorter edge plus padding; the image is drawn at offset
        // padding/2 without cropping, so the longer edge is clipped. With padding p and a 100×80
        // bitmap, the result is (80+p)² and the image starts at (p/2, p/2).
        int bitWidth = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        int padding = DisplayUtil.dp2px(6.0F);
        Bitmap result = Bitmap.createBitmap(bitWidth + padding, bitWidth + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap, padding / 2, padding / 2, paint);
        //设置将要绘制的图和已经绘制的图的边的相交形式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        if (isCircle) {
            RectF rectF = new RectF(0, 0, bitWidth + padding, bitWidth + padding);
            canvas.drawRoundRect(rectF, padding, padding, paint);
        } else {
            canvas.drawRect(0, 0, bitWidth + padding, bitWidth + padding, paint);
        }
        return result;
    }

    public static int getLevelDrawableRes(int level) {
        int drawableRes;
        // Level 0 maps to -1, meaning no drawable; levels 2–5 have their own icons, and 1 or any
        // other value, including negatives, falls back to the level-one icon.
        switch (level) {
            case 0:
                drawableRes = -1;
                break;
            case 2:
                drawableRes = R.drawable.ic_level_two;
                break;
            case 3:
                drawableRes = R.drawable.ic_level_three;
                break;
            case 4:
                drawableRes = R.drawable.ic_level_four;
                break;
            case 5:
                drawableRes = R.drawable.ic_level_five;
                break;
            default:
                drawableRes = R.drawable.ic_level_one;
                break;
        }
        return drawableRes;
    }
}
