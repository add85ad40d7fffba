/*
 * An interface with no members; it adds a type and no behaviour.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface Provider2 {
}
