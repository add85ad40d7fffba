/*
 * Combines session state and expiry with the same two geofencing flags as AuthGeofencingData.
 */
package com.jalronex.domain.entities.data.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState

public data class CheckGeofencingData(
    val sessionState: SessionState,
    val sessionExpiredAt: DateTime,
    val vpnDetected: Boolean,
    val countryRestricted: Boolean,
)
