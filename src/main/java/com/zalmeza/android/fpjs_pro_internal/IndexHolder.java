/*
 * Mutable holder for a single public int index.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IndexHolder {
    public int idx;
}
