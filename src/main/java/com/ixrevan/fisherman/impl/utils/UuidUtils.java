/*
 * Returns a new random (version 4) UUID in its standard 36-character string form.
 */
package com.ixrevan.fisherman.impl.utils;

import java.util.UUID;

public abstract class UuidUtils {
    public static final String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
