/*
 * Geofencing reply saying whether a VPN was seen and whether the country is restricted.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class GeofencingResponse(
    @JsonFieldName("vpnDetected") val vpnDetected: Boolean,
    @JsonFieldName("countryRestricted") val countryRestricted: Boolean
)
