/*
 * Simulated fingerprint values; riskLabels defaults to null when omitted.
 */
package com.ixrevan.fisherman

public data class FishermanSimulationConfig(
    val visitorId: String?,
    val requestId: String?,
    val riskLabels: List<String>? = null,
)
