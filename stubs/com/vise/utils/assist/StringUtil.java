// Stand-in for XSnow's string helpers.
package com.vise.utils.assist;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
