package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Request body that carries only the vpnDetected flag under that exact key.
 */
data class GeofencingBody(
    @SerializedName("vpnDetected") val vpnDetected: Boolean
)
