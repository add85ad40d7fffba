/*
 * Mutable holder for a single public int count.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CountHolder {
    public int count;
}
