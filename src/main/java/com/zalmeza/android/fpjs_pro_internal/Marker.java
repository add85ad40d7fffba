/*
 * Empty marker interface, implemented by DefaultMarker.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface Marker {
}
