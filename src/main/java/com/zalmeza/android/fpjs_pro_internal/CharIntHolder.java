/*
 * Mutable pair of a public char and an int count.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CharIntHolder {
    public char ch;
    public int count;
}
