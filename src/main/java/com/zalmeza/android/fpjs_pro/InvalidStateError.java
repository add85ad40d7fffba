/*
 * Passes both a message and a description straight up to Error.
 */
package com.zalmeza.android.fpjs_pro;

public final class InvalidStateError extends Error {
    public InvalidStateError(String message, String description) {
        super(message, description);
    }
}
