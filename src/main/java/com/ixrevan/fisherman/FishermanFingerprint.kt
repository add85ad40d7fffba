/*
 * Success payload of a capture, carrying only the visitor identifier.
 */
package com.ixrevan.fisherman

public data class FishermanFingerprint(
    val visitorId: String,
)
