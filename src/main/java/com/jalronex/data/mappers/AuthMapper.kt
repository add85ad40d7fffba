/*
 * Converts auth network responses into domain data objects field by field, with one map overload
 * per response type. Tokens and the profile id are read from HTTP response headers, not from a
 * body.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.auth.AuthForgotPasswordData
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.auth.AuthSessionData
import com.jalronex.domain.entities.data.auth.CheckGeofencingData
import com.jalronex.domain.entities.network.auth.AuthData
import com.jalronex.domain.entities.network.auth.AuthSessionCreateResponse
import com.jalronex.domain.entities.network.auth.GeofencingResponse
import com.jalronex.domain.entities.network.auth.NwAuthForgotPasswordData
import com.jalronex.domain.entities.network.auth.NwAuthGeofencingCheckData
import okhttp3.ResponseBody
import okhttp3.Headers
import retrofit2.Response

class AuthMapper {



    fun map(data: AuthSessionCreateResponse): AuthSessionData {
        return AuthSessionData(
            authSessionUuid = data.authSessionUuid,
            referralCodeStatus = data.referralCodeStatus
        )
    }

    /**
     * Keeps session state and expiry in addition to the VPN and country flags that the
     * GeofencingResponse mapping below keeps alone.
     */
    fun map(data: NwAuthGeofencingCheckData): CheckGeofencingData {
        return CheckGeofencingData(
            sessionState = data.sessionState,
            sessionExpiredAt = data.sessionExpiredAt,
            vpnDetected = data.vpnDetected,
            countryRestricted = data.countryRestricted
        )
    }

    fun map(data: GeofencingResponse): AuthGeofencingData {
        return AuthGeofencingData(
            vpnDetected = data.vpnDetected,
            countryRestricted = data.countryRestricted
        )
    }

    fun map(data: NwAuthForgotPasswordData): AuthForgotPasswordData {
        return AuthForgotPasswordData(
            userUuid = data.userUuid,
            authSessionUuid = data.authSessionUuid,
            sessionState = data.sessionState,
            authSessionExpiredAt = data.authSessionExpiredAt,
            kycStatus = when (data.kycStatus) {
                // This when covers every network KYC status with no else branch, so a new network
                // value will not compile until a mapping is added here.
                NwAuthForgotPasswordData.KycStatus.KYC_NOT_STARTED -> AuthForgotPasswordData.KycStatus.KYC_NOT_STARTED
                NwAuthForgotPasswordData.KycStatus.KYC_DONE -> AuthForgotPasswordData.KycStatus.KYC_DONE
                NwAuthForgotPasswordData.KycStatus.KYC_NEED_CLARIFICATION -> AuthForgotPasswordData.KycStatus.KYC_NEED_CLARIFICATION
            },
            sumsubToken = data.sumsubToken
        )
    }

    /**
     * Only headers are read and the body is ignored. OkHttp header lookup ignores case, and any
     * missing header becomes an empty string rather than null.
     */
    fun map(data: Response<ResponseBody>): AuthData {
        // auth values are taken from the response headers
        val headers: Headers = data.headers()
        return AuthData(
            accessToken = headers["X-Token"] ?: "",
            refreshToken = headers["X-Refresh-Token"] ?: "",
            profileUuid = headers["X-Profile-Uuid"] ?: ""
        )
    }
}
