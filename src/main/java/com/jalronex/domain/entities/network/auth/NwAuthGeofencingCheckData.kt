/*
 * Response model read by Gson that gives the session state and expiry plus two location checks:
 * VPN detection and country restriction.
 */
package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwAuthGeofencingCheckData(
    @JsonFieldName("sessionState") val sessionState: SessionState,
    @JsonFieldName("authSessionExpiredAt") val sessionExpiredAt: DateTime,
    @JsonFieldName("vpnDetected") val vpnDetected: Boolean,
    @JsonFieldName("countryRestricted") val countryRestricted: Boolean
)
