package com.ixrevan.sns.internal.core.exception;

import So.c_2;

/**
 * A handler may suspend, returning the suspend marker through the continuation.
 */
public interface CrashHandler {

    /**
     * Obsługuje nieprzejęty wyjątek.
     */
    Object handleUncaught(Thread thread, Throwable throwable, String str, c_2 continuation);
}
