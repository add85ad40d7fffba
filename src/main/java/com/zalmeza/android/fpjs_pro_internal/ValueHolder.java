/*
 * Mutable holder for a single public int value.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ValueHolder {
    public int value;
}
