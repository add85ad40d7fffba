package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Two separate non-null flags, so a VPN result and a country restriction can each be true alone.
 */
data class GeofencingResponse(
    @SerializedName("vpnDetected") val vpnDetected: Boolean,
    @SerializedName("countryRestricted") val countryRestricted: Boolean
)
