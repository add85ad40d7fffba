package com.ixrevan.fisherman

/**
 * Entry point of the Fisherman SDK.
 */
public interface FishermanSDK {

    /**
     * This empty companion lets the create extension function be called as FishermanSDK.create.
     */
    public companion object {}

    /**
     * Captures a fingerprint for the given [linkedId].
     *
     * @param linkedId - The identifier to link the fingerprint with.
     */
    public suspend fun capture(linkedId: String): FishermanResult<FishermanFingerprint>

    /**
     * Close the SDK and release resources.
     * After closing it's impossible to use FishermanSDK instance.
     */
    public fun close()
}
