// Stands in for lany's SPHelper (com.lany.sp): a key-value store on SharedPreferences, values AES-encrypted if asked.
package com.lany.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SPHelper {
    private static final SPHelper INSTANCE = new SPHelper();

    private SharedPreferences preferences;
    private SecretKeySpec secretKey;
    private boolean debug;

    public static SPHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String spaceName, boolean debug) {
        preferences = context.getApplicationContext().getSharedPreferences(spaceName, Context.MODE_PRIVATE);
        this.debug = debug;
    }

    /** When on, values are stored encrypted under a key made from the password. */
    public void setEncrypt(boolean encrypt, String password) {
        try {
            secretKey = encrypt ? new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), 16), "AES") : null;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Before init, the application's own space is used. */
    private SharedPreferences prefs() {
        if (preferences == null) init(Utils.getApp(), Utils.getApp().getPackageName() + "_sp", false);
        return preferences;
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        if (debug) Log.d("SPHelper", "put " + key);
        prefs().edit().putString(key, value == null || secretKey == null ? value : crypt(Cipher.ENCRYPT_MODE, value)).apply();
    }

    /** The value, or "" if there is none (or it can't be read with the current key). */
    public String getString(String key) {
        String value = stored(key);
        return value == null ? "" : value;
    }

    private String stored(String key) {
        String value = prefs().getString(key, null);
        return value == null || secretKey == null ? value : crypt(Cipher.DECRYPT_MODE, value);
    }

    private String crypt(int mode, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, secretKey);
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            if (mode == Cipher.ENCRYPT_MODE) throw new IllegalStateException(e);
            return null;
        }
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = stored(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public long getLong(String key, long defValue) {
        String value = stored(key);
        return value == null ? defValue : Long.parseLong(value);
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public int getInt(String key, int defValue) {
        String value = stored(key);
        return value == null ? defValue : Integer.parseInt(value);
    }
}
