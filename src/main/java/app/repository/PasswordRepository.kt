/*
 * Wraps the change-password, forgot-password and liveness-token endpoints, and turns most
 * responses into domain data through PasswordMapper. Two confirm steps instead read access and
 * refresh tokens from the raw HTTP response headers: confirmForgotPassword throws when either
 * header is missing, while setPassword falls back to empty strings. Session ids and tokens
 * returned by earlier calls, such as session creation, OTP sessions and forgotPassword, are passed
 * in as arguments to later ones. This class keeps no state between calls.
 */
package app.repository

import api.AmlPasswordApi
import api.PasswordSessionApi
import app.provider.UuidProvider
import com.jalronex.data.mappers.PasswordMapper
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpSessionData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpVerifyData
import com.jalronex.domain.entities.data.password.ForgotPasswordSessionData
import com.jalronex.domain.entities.data.password.PasswordCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpSessionData
import com.jalronex.domain.entities.data.password.PasswordSessionData
import com.jalronex.domain.entities.data.password.ForgotPasswordSetData
import com.jalronex.domain.entities.data.password.PasswordSetData
import com.jalronex.domain.entities.network.password.NwForgotPasswordConfirmBody
import com.jalronex.domain.entities.network.password.NwForgotPasswordSessionBody
import com.jalronex.domain.entities.network.password.NwForgotPasswordTokenRequest
import com.jalronex.domain.entities.network.password.NwPasswordCheckBody
import com.jalronex.domain.entities.network.password.NwPasswordSessionBody
import com.jalronex.domain.entities.network.password.NwPasswordSetBody

class PasswordRepository(
    private val passwordChangeV2Api: PasswordSessionApi,
    private val amlV1Api: AmlPasswordApi,
    private val uuidProvider: UuidProvider,
    private val passwordMapper: PasswordMapper
) {
    /**
     * The session id, OTP and password go to the API as separate arguments, and the verification
     * result comes back mapped.
     */
    suspend fun checkPasswordOtp(password: String, sessionId: String, otp: String): PasswordOtpCheckData {
        return passwordChangeV2Api.verifyPasswordOtp(sessionId, otp, password)
            .let { passwordMapper.map(it) }
    }

    /**
     * The session id is sent as the uuid, and the password is wrapped in the request body.
     */
    suspend fun checkPassword(password: String, sessionId: String): PasswordCheckData {
        return passwordChangeV2Api.verifyPassword(
            uuid = sessionId,
            body = NwPasswordCheckBody(password)
        ).let { passwordMapper.map(it) }
    }

    /**
     * The session body carries the device info from UuidProvider.
     */
    suspend fun createPasswordSession() : PasswordSessionData {
        return passwordChangeV2Api.createPasswordSession(
            NwPasswordSessionBody(uuidProvider.getDeviceInfo())
        ).let(passwordMapper::map)
    }

    /**
     * Only the login is sent to open a forgot-password session.
     */
    suspend fun startForgotPasswordSession(login: String): ForgotPasswordSessionData {
        return passwordChangeV2Api.createForgotPasswordSession(
            NwForgotPasswordSessionBody(login)
        ).let { passwordMapper.map(it) }
    }

    suspend fun confirmForgotPassword(
        sessionId: String,
        code: String,
        newPassword: String,
        newPasswordConfirm: String
    ): ForgotPasswordSetData {
        // The body takes the new password, its confirmation and then the code, which is not the
        // order of this method's parameters.
        val response = passwordChangeV2Api.confirmForgotPassword(
            uuid = sessionId,
            body = NwForgotPasswordConfirmBody(newPassword, newPasswordConfirm, code)
        )
        // The tokens come from the headers of the raw HTTP response, not from its body. Header
        // lookup by name ignores case.
        val headers = response.raw().headers
        // If either header is missing, this throws IllegalStateException, so the caller never gets
        // only one of the two tokens.
        val accessToken = headers["X-Token"]
            ?: throw IllegalStateException("No accessToken")
        val refreshToken = headers["X-Refresh-Token"]
            ?: throw IllegalStateException("No refreshToken")

        return ForgotPasswordSetData(accessToken, refreshToken)
    }

    /**
     * The token picks the OTP session to fetch for the forgot-password flow.
     */
    suspend fun startForgotPasswordWithOtpSession(token: String): ForgotPasswordOtpSessionData {
        return passwordChangeV2Api.getForgotPasswordOtpSession(token)
            .let(passwordMapper::map)

    }

    suspend fun checkForgotPasswordOtp(sessionId: String, otp: String, token: String): ForgotPasswordOtpVerifyData {
        return passwordChangeV2Api.verifyForgotPasswordOtp(sessionId, otp, token)
            .let(passwordMapper::map)
    }

    /**
     * This is the only call on the AML API. It posts the login for the given session and maps the
     * result to a liveness-check token.
     */
    suspend fun forgotPassword(sessionId: String, login: String): LivenessCheckTokenData {
        return amlV1Api.forgotPasswordToken(
            sessionUuid = sessionId,
            body = NwForgotPasswordTokenRequest(login)
        ).let(passwordMapper::map)
    }

    suspend fun createPasswordOtpSession(token: String) : PasswordOtpSessionData {
        return passwordChangeV2Api.getPasswordOtpSession(token)
            .let(passwordMapper::map)
    }

    suspend fun setPassword(
        password: String,
        token: String,
        deviceId: String,
        sessionId: String
    ): PasswordSetData {
        // The same password fills both password and repeatedPassword, so the two fields always
        // match.
        val response = passwordChangeV2Api.confirmPassword(
            sessionUUID = sessionId,
            body = NwPasswordSetBody(
                password = password,
                repeatedPassword = password,
                otpToken = token,
                passwordToken = deviceId
            )
        )
        val headers = response.raw().headers

        // Unlike confirmForgotPassword, a missing header gives an empty string here instead of an
        // exception. An empty token therefore means the header was absent.
        return PasswordSetData(
            accessToken = headers["X-Token"] ?: "",
            refreshToken = headers["X-Refresh-Token"] ?: ""
        )
    }


    /** The mediator's form of [confirmForgotPassword]: the forgot session, the verified code, the new password twice. */
    suspend fun forgotPasswordConfirm(login: String, verificationToken: String, newPassword: String, newPasswordConfirm: String) =
        confirmForgotPassword(login, verificationToken, newPassword, newPasswordConfirm)
}
