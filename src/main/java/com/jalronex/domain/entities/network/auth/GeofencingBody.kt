package com.jalronex.domain.entities.network.auth

import serialization.JsonFieldName

/**
 * Request body that carries only the vpnDetected flag under that exact key.
 */
data class GeofencingBody(
    @JsonFieldName("vpnDetected") val vpnDetected: Boolean
)
