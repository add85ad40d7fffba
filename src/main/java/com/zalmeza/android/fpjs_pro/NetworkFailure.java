/*
 * Adds nothing to Error beyond its two-string constructor.
 */
package com.zalmeza.android.fpjs_pro;

public final class NetworkFailure extends Error {
    public NetworkFailure(String message, String description) {
        super(message, description);
    }
}
