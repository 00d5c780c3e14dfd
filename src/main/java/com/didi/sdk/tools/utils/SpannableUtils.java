package com.didi.sdk.tools.utils;

public final class SpannableUtils {
    private SpannableUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
