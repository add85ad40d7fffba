/*
 * Request body that reports whether the client detected a VPN.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class GeofencingBody(
    @JsonFieldName("vpnDetected") val vpnDetected: Boolean
)
