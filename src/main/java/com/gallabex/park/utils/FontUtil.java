/*
 * Loads a DIN1451 typeface from the app assets to apply to TextViews. It can also replace one of
 * Typeface's static default fonts through reflection.
 */
package com.gallabex.park.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.reflect.Field;

public class FontUtil {
    private static Typeface myTypeface;

    public static void initDIN1451Font(Context context) {
        myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN1451.ttf");
    }

    public static void setDIN1451Font(TextView... tvs) {
        // Does nothing until initDIN1451Font has run, because the cached typeface is null before
        // that; a null array or an empty call is also ignored.
        if (myTypeface != null && tvs != null && tvs.length > 0) {
            for (TextView tv : tvs) {
                tv.setTypeface(myTypeface);
            }
        }
    }

    /**
     * 通过反射修改系统默认字体
     */
    private static void replaceFont(String fieldName, Typeface value) {
        try {
            // getDeclaredField only searches fields declared on Typeface itself, so the name must
            // match one of its static fields exactly.
            Field defaultField = Typeface.class.getDeclaredField(fieldName);
            defaultField.setAccessible(true);
            // The field is static, so it is set with a null receiver. A wrong name or blocked
            // access is printed and otherwise ignored, leaving the default font unchanged.
            defaultField.set(null, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }
}
