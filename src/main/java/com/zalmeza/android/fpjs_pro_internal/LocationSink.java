package com.zalmeza.android.fpjs_pro_internal;

/**
 * Marker interface with no members; LocationFuture implements it.
 */
public interface LocationSink {
}
