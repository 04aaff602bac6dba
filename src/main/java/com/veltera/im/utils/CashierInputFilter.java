/*
 * Limits money input: digits and a point only, no leading point, one point at most, two decimals
 * at most, no leading zero except in "0.", and no value above 100000.
 */
package com.veltera.im.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Money input: digits with at most two decimals and no leading zeros, below MAX_VALUE.
 */
public class CashierInputFilter implements InputFilter {

    private static final int MAX_VALUE = 100000;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // An empty source is a deletion; returning "" keeps it as it is.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        if (!sourceText.matches("[0-9.]*")) {
            return "";
        }
        // Builds the text as it would be after the edit and checks that whole string, not just the
        // typed part.
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (result.startsWith(POINTER)) {
            return "";
        }
        if (result.indexOf(POINTER) != result.lastIndexOf(POINTER)) {
            return "";
        }
        // For example, "12.3" plus a typed "45" gives "12.345", three decimals, so the edit is
        // rejected.
        if (result.contains(POINTER) && result.length() - result.indexOf(POINTER) - 1 > POINTER_LENGTH) {
            return "";
        }
        // "05" is rejected, while "0" and "0.5" pass.
        if (result.length() > 1 && result.startsWith(ZERO) && !result.startsWith(ZERO + POINTER)) {
            return "";
        }
        // A trailing point, as in "12.", still parses. Exactly 100000 passes, since only larger
        // values are rejected.
        if (Double.parseDouble(result) > MAX_VALUE) {
            return "";
        }
        // null accepts the source unchanged.
        return null;
    }
}
