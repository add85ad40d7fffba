/*
 * Marker interface with no methods, so implementers take on no obligations.
 */
package com.zalmeza.android.fpjs_pro;

public interface FingerprintListener {
}
