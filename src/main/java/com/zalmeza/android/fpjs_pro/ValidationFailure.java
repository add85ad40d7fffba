package com.zalmeza.android.fpjs_pro;

/**
 * Error subtype that passes its message and description to Error.
 */
public final class ValidationFailure extends Error {
    public ValidationFailure(String message, String description) {
        super(message, description);
    }
}
