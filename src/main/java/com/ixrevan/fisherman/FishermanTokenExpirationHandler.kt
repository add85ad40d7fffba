package com.ixrevan.fisherman

/**
 * getNewToken suspends, so an implementation can fetch the token asynchronously.
 */
public interface FishermanTokenExpirationHandler {

    /**
     * Provides a new token when the current one expires.
     */
    public suspend fun getNewToken(): String
}
