package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.Serializable

/**
 * Simulation settings of the backend's session info; echoed back with a simulated fingerprint.
 */
@Serializable
internal data class FishermanSimulation(
    val enabled: Boolean = false,
    val config: Config? = null,
) {

    @Serializable
    data class Config(
        val visitorId: String? = null,
        val requestId: String? = null,
        val riskLabels: List<String>? = null,
    )
}
