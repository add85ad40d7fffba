/*
 * Declares three coroutine-style operations: fetching, reporting a failure with a message and
 * throwable, and submitting a ZalmeZaResult. Each takes a Continuation and returns Object.
 */
package com.ixrevan.fisherman.impl.repository;

import kotlin.coroutines.Continuation;

import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaResult;

public interface FingerprintRepository {
    Object fetch(Continuation continuation);

    Object reportFailure(String message, Throwable throwable, Continuation continuation);

    Object submitFingerprint(ZalmeZaResult zalmeZaResult, Continuation continuation);
}
