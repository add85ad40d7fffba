/*
 * Contract for a suspending reaction to a throwable left uncaught on a given thread.
 */
package com.ixrevan.sns.internal.core.exception;

import kotlin.coroutines.Continuation;

public interface CrashHandler {

    /**
     * Obsługuje nieprzejęty wyjątek.
     */
    Object handleUncaught(Thread thread, Throwable throwable, String str, Continuation continuation);
}
