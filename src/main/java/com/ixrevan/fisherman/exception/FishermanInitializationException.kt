/*
 * Wraps an initialization failure, keeping the original throwable as its cause.
 */
package com.ixrevan.fisherman.exception

internal class FishermanInitializationException(throwable: Throwable) :
    IllegalStateException("Failed to initialize FishermanSDK", throwable)
