/*
 * Holds one immutable string together with a shared static counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TextHolder {
    public static int counter = 1;
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
