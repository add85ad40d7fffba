/*
 * Turns auth-related network calls into suspend functions over four API clients. Where needed,
 * each method builds a request body from its arguments and makes one call. It then runs the
 * response through the auth, OTP or password mapper, or returns a single field of it. The class
 * holds no state beyond its injected clients and mappers, so the methods do not depend on one
 * another and need no call order here.
 */
package app.repository

import api.AmlPasswordApi
import api.AuthApi
import api.PasswordOtpApi
import apiv2.AuthV2Api
import com.jalronex.data.mappers.AuthMapper
import com.jalronex.data.mappers.OtpMapper
import com.jalronex.data.mappers.PasswordMapper
import com.jalronex.domain.entities.network.auth.GeofencingBody
import com.jalronex.domain.entities.network.auth.NwAuthPasswordCheckBody
import com.jalronex.domain.entities.network.auth.NwAuthSessionCreateBody
import com.jalronex.domain.entities.network.auth.NwSubscribeRequest
import com.jalronex.domain.entities.network.auth.NwSubscribeResponse
import com.jalronex.domain.entities.network.password.NwAgreementVersionsBody
import com.jalronex.domain.entities.network.password.NwForgotPasswordTokenRequest
import com.jalronex.domain.entities.network.password.NwPasswordCreateBody
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.source.SourceType
import marks.DispatcherProvider

/**
 * Each constructor value is read-only. The API clients make the calls, and the mappers turn their
 * responses into the returned types.
 */
class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val authV2Api: AuthV2Api,
    private val authV3Api: PasswordOtpApi,
    private val amlV1Api: AmlPasswordApi,
    private val otpMapper: OtpMapper,
    private val authMapper: AuthMapper,
    private val passwordMapper: PasswordMapper,
) : DispatcherProvider {

    /** The auth API, which the auth mediator calls directly for the calls this source does not wrap. */
    val api: AuthApi get() = authApi

    /**
     * The flag is wrapped in a GeofencingBody and sent through authApi, and authMapper maps the
     * reply.
     */
    override suspend fun getGeofencing(isPassedGeo: Boolean) = authMapper.map(authApi.checkGeofencing(GeofencingBody(isPassedGeo)))

    override suspend fun getGeofencingCheck(geofencing: String) = authMapper.map(authApi.getGeofencingCheck(geofencing))

    /**
     * The OTP code is sent through the v2 API and mapped by otpMapper, while checkPassword on the
     * same API uses authMapper instead.
     */
    override suspend fun checkOtp(token: String, authAttemptId: String, code: String) = otpMapper.map(authV2Api.checkOtp(token, authAttemptId, code))

    override suspend fun checkPassword(
        token: String,
        authAttemptId: String,
        password: String,
    ) = authMapper.map(authV2Api.checkPassword(token, NwAuthPasswordCheckBody(authAttemptId, password)))

    /**
     * Only the token field of the response is returned, and the rest of it is dropped.
     */
    override suspend fun getSumsubToken(token: String): String = authApi.getSumsubToken(token).token

    // Agreement versions are only sent when both the terms and privacy policy versions are known.
    override suspend fun createPassword(
        token: String,
        password: String,
        confirmPassword: String,
        termsVersionId: Int?,
        privacyPolicyVersionId: Int?,
        marketingPolicyVersionId: Int?,
        promoTermsVersionId: Int?,
    ) = authMapper.map(
        authV3Api.createPassword(token,
            NwPasswordCreateBody(password, confirmPassword,
                if (termsVersionId != null && privacyPolicyVersionId != null) {
                    // If either the terms or the privacy version is null, the whole block is
                    // omitted, so the custody and best-execution versions are dropped too. For
                    // example, terms 3, privacy null and custody 5 sends no versions at all.
                    NwAgreementVersionsBody(
                        termsOfUseVersion = termsVersionId,
                        privacyPolicyVersion = privacyPolicyVersionId,
                        custodyTermsAndConditionsVersion = marketingPolicyVersionId,
                        bestExecutionPolicyVersion = promoTermsVersionId,
                    )
                } else {
                    null
                })))

    /**
     * All six arguments go into one NwAuthSessionCreateBody, and a null userAgent is passed on as
     * null.
     */
    override suspend fun createSession(
        phone: String,
        password: String,
        deviceToken: String,
        ipAddress: String,
        sourceType: SourceType,
        userAgent: String?,
    ) = authMapper.map(authV2Api.createSession(NwAuthSessionCreateBody(phone, password, deviceToken, ipAddress, sourceType, userAgent)))

    override suspend fun forgotPassword(phone: String, deviceToken: String) = authMapper.map(authV2Api.forgotPassword(phone, deviceToken))

    // The country is taken from the X-Country header of the raw response.
    override suspend fun getCountries() = authApi.getCountries().raw().headers["X-Country"] ?: ""

    /**
     * Unlike forgotPassword, which uses the v2 API and authMapper, this call goes to the AML API
     * and is mapped by passwordMapper.
     */
    override suspend fun forgotPasswordToken(token: String, passwordToken: String) = passwordMapper.map(amlV1Api.forgotPasswordToken(token, NwForgotPasswordTokenRequest(passwordToken)))

    /**
     * Both this getter and getOperationsToken return only the jwt field of their response.
     */
    override suspend fun getMessagingToken(): String = authApi.getMessagingToken().jwt

    override suspend fun getOperationsToken(): String = authApi.getOperationsToken().jwt

    /**
     * The refresh takes no arguments, and its response is mapped by authMapper like the other auth
     * replies.
     */
    override suspend fun refreshToken() = authMapper.map(authApi.refreshToken())

    /**
     * A null captchaType is passed straight to the API call.
     */
    override suspend fun requestOtp(token: String, captchaType: CaptchaType?) = otpMapper.map(authV3Api.requestOtp(token, captchaType))

    /**
     * Returns true only when the reply's notificationStatus is NOTIFICATION_SENT, and any other
     * status gives false.
     */
    override suspend fun subscribe(token: String, magicToken: String, pushToken: String) =
        authApi.subscribe(token, NwSubscribeRequest(magicToken, pushToken)).notificationStatus == NwSubscribeResponse.NotificationStatus.NOTIFICATION_SENT

}
