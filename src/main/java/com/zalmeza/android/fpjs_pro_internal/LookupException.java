/*
 * Checked exception with no fields or extra constructors, usable only as a marker type.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LookupException extends Exception {
}
