package com.zalmeza.android.fpjs_pro;

/**
 * Unlike the two-string Error subtypes, this one takes only a message.
 */
public final class UnsupportedError extends Error {
    public UnsupportedError(String message) {
        super(message);
    }
}
