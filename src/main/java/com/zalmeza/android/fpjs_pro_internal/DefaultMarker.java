/*
 * Empty Marker implementation; the int constructor ignores its argument.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DefaultMarker implements Marker {
    public DefaultMarker() {
    }

    public DefaultMarker(int i) {
        this();
    }
}
