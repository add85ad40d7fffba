/*
 * Holds two geofencing flags: VPN detected and country restricted.
 */
package com.jalronex.domain.entities.data.auth

public data class AuthGeofencingData(
    val vpnDetected: Boolean,
    val countryRestricted: Boolean,
)
