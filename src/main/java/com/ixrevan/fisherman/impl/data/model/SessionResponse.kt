/*
 * Serializable response with an optional key, URL, region and simulation; every field defaults to
 * null, so decoding accepts input that omits any of them.
 */
package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixrevan.fisherman.impl.data.model.FishermanInfoResponse")
internal data class SessionResponse(
    val fpKey: String? = null,
    val fpUrl: String? = null,
    val region: String? = null,
    val simulation: FishermanSimulation? = null,
) {
    /**
     * Uses the serial-name label FishermanInfoResponse, not SessionResponse.
     */
    override fun toString(): String {
        return "FishermanInfoResponse(fpKey=$fpKey, fpUrl=$fpUrl, region=$region, simulation=$simulation)"
    }
}
