/*
 * Checks a string against the mainland mobile number pattern; null gives false.
 */
package com.gallabex.park.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * 校验大陆手机号码：1开头，第二位3-9，共11位
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
