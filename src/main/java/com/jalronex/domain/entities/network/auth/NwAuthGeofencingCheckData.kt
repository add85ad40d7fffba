package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName

/**
 * Property sessionExpiredAt is read from the JSON key "authSessionExpiredAt", not from its own
 * name.
 */
data class NwAuthGeofencingCheckData(
    @SerializedName("sessionState") val sessionState: SessionState,
    @SerializedName("authSessionExpiredAt") val sessionExpiredAt: DateTime,
    @SerializedName("vpnDetected") val vpnDetected: Boolean,
    @SerializedName("countryRestricted") val countryRestricted: Boolean
)
