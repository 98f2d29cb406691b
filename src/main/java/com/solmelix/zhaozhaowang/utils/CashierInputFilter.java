/*
 * Filters typed amount text to digits and one decimal point, with no leading zero. The value must
 * not exceed Integer.MAX_VALUE and must be at most 100 or a multiple of 100. Returning an empty
 * string drops the typed text; returning the replaced range of dest leaves the field unchanged.
 */
package com.solmelix.zhaozhaowang.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.solmelix.mylibrary.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final String ZERO = "0";
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);

        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {
                    return "";
                }

                int index = destText.indexOf(POINTER);
                // Counts from the point to the cursor: dest "12.34" with the cursor at the end
                // gives 5 - 2 = 3, over 2, so a third decimal is refused.
                int length = dend - index;

                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())
                        && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // A field holding just "0" accepts only a point next, so "05" cannot form.
                if (!POINTER.equals(source.toString())
                        && ZERO.equals(destText)) {
                    return "";
                }

            }
        }

        // 限制不超过int最大值（按插入位置算出的新值；不是数字的如 1.2.3 不收）
        double newValue;
        try {
            // Builds the text as it would read after inserting at dend; a result such as "1.2.3"
            // fails to parse and is dropped.
            newValue = Double.parseDouble(destText.substring(0, dend) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            return "";
        }
        if (newValue > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // "10" then "1" gives 101, refused with a toast, while "100" then "0" gives 1000,
        // accepted.
        if (newValue > 100) {
            if (newValue % 100 != 0) {
               ToastUtils.show("充值金额要是100的倍数！");
               return dest.subSequence(dstart, dend);
            }
        }

        // For a plain insertion dstart equals dend, so this is just the typed text.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
