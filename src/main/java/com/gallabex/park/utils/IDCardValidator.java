/*
 * Normalizes an ID number (trim, upper case) and, for 15 digits, rebuilds the 18-character form
 * before handing it to ViewUtil.checkIdCard.
 */
package com.gallabex.park.utils;

import android.text.TextUtils;

/**
 * 身份证号码校验：18位直接按 ViewUtil.checkIdCard 校验；15位旧号码先升为18位（年份补19，算出校验码）再校验
 */
public class IDCardValidator {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String VERIFY = "10X98765432";

    public boolean isValidatedAllIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        idCard = idCard.trim().toUpperCase();
        if (idCard.matches("^\\d{15}$")) {
            idCard = convert15To18(idCard);
        }
        return ViewUtil.checkIdCard(idCard);
    }

    private static String convert15To18(String idCard) {
        // Inserting "19" after the first six digits gives 17 digits; each is multiplied by its
        // WEIGHT entry, and the sum modulo 11 picks the check character, e.g. a remainder of 2
        // gives 'X'.
        String body = idCard.substring(0, 6) + "19" + idCard.substring(6);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHT[i];
        }
        return body + VERIFY.charAt(sum % 11);
    }
}
