/*
 * Builds an Error from a message and a description, and nothing else.
 */
package com.zalmeza.android.fpjs_pro;

public final class ParseFailure extends Error {
    public ParseFailure(String message, String description) {
        super(message, description);
    }
}
