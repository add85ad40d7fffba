/*
 * Mutable pair of public int fields, residual and total.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntPairHolder {
    public int residual;
    public int total;
}
