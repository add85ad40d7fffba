package com.ixrevan.fisherman.impl.fingerprint

import com.ixrevan.fisherman.impl.data.model.FishermanSimulation

/**
 * A fingerprint as the fingerprint service (or the simulation) gave it.
 */
internal data class ZalmeZaResult(
    val visitorId: String,
    val requestId: String,
    val simulation: FishermanSimulation?,
)
