/*
 * Supplies fallback text for empty strings and computes the app's signing-certificate SHA-1
 * fingerprint as colon-separated uppercase hex. The fingerprint reads the first signature the
 * package manager reports for this app's own package.
 */
package com.gallabex.park.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class StringUtils {
    private StringUtils() {
    }

    /**
     * Shared placeholder that getStringWithNothing returns when its input is null or has length
     * zero.
     */
    public static final String NOTHING = "无";

    public static String getStringWithNothing(String value) {
        return TextUtils.isEmpty(value) ? NOTHING : value;
    }

    public static String getString(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }

    /**
     * Returns null when the package lookup or the SHA1 digest algorithm fails, so callers must
     * handle a null fingerprint.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit hex so each byte always yields two characters, e.g. byte 0x0A
                // gives "A", which becomes "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon added after the last byte; a 20-byte SHA-1 digest gives 20
            // pairs and 19 colons, 59 characters.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
