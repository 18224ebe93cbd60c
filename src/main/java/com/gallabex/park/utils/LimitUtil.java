/*
 * Static helpers that restrict what an EditText accepts, through input type, key listener or input
 * filters. Filters are appended to any already on the view, so limits set elsewhere keep working.
 */
package com.gallabex.park.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 输入框输入限制
 */
public class LimitUtil {

    /**
     * 金额：数字和一个小数点，最多两位小数
     */
    public static void checkDoubleInput(EditText editText) {
        MoneyUtil.setMoneyFormat(editText);
    }

    /**
     * 整数：只能输入数字
     */
    public static void checkIntegerInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 邮箱：只能输入字母、数字和 @ . _ + -
     */
    public static void checkEmailInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            // Drops every character outside letters, digits, underscore and @ . + -; returning
            // null accepts the typed text unchanged, anything else replaces it, e.g. pasting "a b"
            // inserts "ab".
            String kept = source.subSequence(start, end).toString().replaceAll("[^\\w@.+-]", "");
            return kept.length() == end - start ? null : kept;
        });
    }

    /**
     * 手机号：只能输入数字，最多11位
     */
    public static void checkMobilePhoneInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        addFilter(editText, new InputFilter.LengthFilter(11));
    }

    /**
     * 身份证号：数字和X，最多18位
     */
    public static void limitIdCardNumberInput(EditText editText) {
        // Lower-case x is accepted here as well.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        addFilter(editText, new InputFilter.LengthFilter(18));
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] filters = editText.getFilters();
        // Copies into an array one longer and puts the new filter last.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = filter;
        editText.setFilters(filters);
    }
}
