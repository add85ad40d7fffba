package com.zalmeza.android.fpjs_pro;

/**
 * Error subtype whose constructor takes a message and a description.
 */
public final class SessionFailure extends Error {
    public SessionFailure(String message, String description) {
        super(message, description);
    }
}
