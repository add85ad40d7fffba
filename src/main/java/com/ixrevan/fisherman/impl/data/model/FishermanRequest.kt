/*
 * Serializable request pairing a fingerprint request id with an optional simulation.
 */
package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixrevan.fisherman.impl.data.model.FishermanFingerprintRequest")
internal data class FishermanRequest(
    val fpRequestId: String,
    val fpSimulation: FishermanSimulation?,
) {

    /**
     * The label matches the serial name rather than the class name, so logs show the serialized
     * type name.
     */
    override fun toString(): String {
        return "FishermanFingerprintRequest(fpRequestId=$fpRequestId, fpSimulation=$fpSimulation)"
    }
}
