/*
 * Error subtype built from a message and a description; it also declares a static callCount.
 */
package com.zalmeza.android.fpjs_pro;

public final class ConfigFailure extends Error {
    public static int callCount;

    public ConfigFailure(String message, String description) {
        super(message, description);
    }

}
