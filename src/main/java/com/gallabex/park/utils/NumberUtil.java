/*
 * Compares dotted version strings segment by segment as numbers.
 */
package com.gallabex.park.utils;

import android.text.TextUtils;

public class NumberUtil {

    /**
     * 比较版本号，如 "8.3.10" 与 "8.3.6"
     *
     * @return 大于0：v1较新；0：相同；小于0：v2较新。空版本视为最旧，非数字段按0计
     */
    public static int compareVersion(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            // One empty side ranks below the other, and two empty sides compare equal.
            return TextUtils.isEmpty(v1) ? (TextUtils.isEmpty(v2) ? 0 : -1) : 1;
        }
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        // Missing segments count as 0, so "1.2" equals "1.2.0"; for "8.3.10" and "8.3.6" the third
        // segment gives 10 > 6 and a positive result.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Long.compare(segment(a, i), segment(b, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long segment(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
