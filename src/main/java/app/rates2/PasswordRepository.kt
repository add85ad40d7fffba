/*
 * Runs the password-change and forgot-password steps against a remote source, passing each step's
 * identifiers to later steps through passwordCache's fields. In the change flow,
 * createPasswordSession stores the session uuid in firstText, checkPassword stores a token in
 * fourthText, createPasswordOtpSession stores the otp uuid in thirdText and checkPasswordOtp
 * stores a token in fifthText; submitPasswordOtp then sends both tokens. In the forgot flow,
 * createForgotPasswordSession stores its uuid in secondText, createForgotPasswordOtp fills
 * thirdText and verifyForgotPasswordOtp fills fifthText. Both flows share thirdText and fifthText,
 * so a later step reads whichever flow wrote last.
 */
package app.rates2

import app.state4.LivenessTokenCache
import app.state4.StringTriple
import app.util3.UuidStore
import app.state4.AuthFormState as PasswordCache
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpVerifyData
import com.jalronex.domain.entities.data.password.PasswordCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpSessionData
import com.jalronex.domain.entities.data.password.PasswordSessionData
import app.repository.PasswordRepository as PasswordChangeDataSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.storage.PreferenceStorage
import app.provider.UuidProvider
import com.jalronex.domain.entities.data.password.PasswordSetData
import repositories.PasswordRepo

class PasswordRepository
    constructor(
        private val authCache: StringTriple,
        private val passwordCache: PasswordCache,
        private val passwordChangeDataSource: PasswordChangeDataSource,
        private val uuidProvider: UuidProvider,
        private val preferenceStorage: PreferenceStorage,
        private val forgotPasswordTokenCache: LivenessTokenCache,
    ) : PasswordRepo {
        override suspend fun checkPassword(password: String): PasswordCheckData {
            // Suspends until createPasswordSession has stored a uuid in firstText (it starts empty).
            val uuid = passwordCache.firstText.filterNotNull().first { it.isNotEmpty() }
            val result = passwordChangeDataSource.checkPassword(password, uuid)
            // Kept for submitPasswordOtp, which sends it as the password-check token.
            passwordCache.fourthText.update { result.token }
            return result
        }

        override suspend fun checkPasswordOtp(otp: String): PasswordOtpCheckData {
            // Suspends only while firstText is null; an empty uuid passes here, unlike in
            // checkPassword.
            val uuid = passwordCache.firstText.filterNotNull().first()
            // The otp uuid written by createPasswordOtpSession or createForgotPasswordOtp, read
            // without waiting.
            val prevUuid = passwordCache.thirdText.value
            val result = passwordChangeDataSource.checkPasswordOtp(otp, uuid, prevUuid)
            passwordCache.fifthText.update { result.token }
            return result
        }

        override suspend fun createPasswordSession(): PasswordSessionData {
            val result = passwordChangeDataSource.createPasswordSession()

            // Setting firstText releases any checkPassword call that is waiting for a non-empty
            // uuid.
            passwordCache.firstText.update { result.uuid }
            passwordCache.sourceType.update { result.sourceType }

            return result
        }

        override suspend fun createForgotPasswordSession() {
            // The user's uuid, as getLivenessCheckToken sends it (the stored one, else the sign-in's).
            val deviceId = preferenceStorage.getString("user_uuid").orEmpty().ifEmpty { authCache.third.orEmpty() }
            val result = passwordChangeDataSource.startForgotPasswordSession(deviceId)
            passwordCache.secondText.update { result.uuid }

            // Cleared so getLivenessCheckToken fetches a token for this new session instead of
            // returning one cached earlier.
            forgotPasswordTokenCache.clear()
        }

        override suspend fun createForgotPasswordOtp(): ForgotPasswordOtpData {
            // secondText holds the session uuid from createForgotPasswordSession, and it is sent
            // here as the token.
            val password = passwordCache.secondText.value
            val data =
                passwordChangeDataSource.startForgotPasswordWithOtpSession(
                    token = password,
                )

            passwordCache.thirdText.update { data.otpUuid }

            // The same otp uuid also goes to UuidStore, as it does in createPasswordOtpSession.
            UuidStore.setUuid(data.otpUuid)
            // Only the expiry is returned, converted to epoch milliseconds.
            return ForgotPasswordOtpData(
                otpExpireAt = data.otpExpireAt.toEpochMillis(),
            )
        }

        override suspend fun verifyForgotPasswordOtp(otp: String): ForgotPasswordOtpVerifyData {
            // Both values come from earlier forgot-flow steps and are read as they stand, without
            // waiting for them to be set.
            val sessionUuid = passwordCache.secondText.value
            val otpUuid = passwordCache.thirdText.value
            val data =
                passwordChangeDataSource.checkForgotPasswordOtp(
                    sessionId = sessionUuid,
                    otp = otpUuid,
                    token = otp,
                )

            // This is the same slot that checkPasswordOtp fills, so submitPasswordOtp sends the
            // token from whichever step ran last.
            passwordCache.fifthText.update { data.token }
            passwordCache.kycStatus.update { data.authKycStatus }

            return data
        }

        override suspend fun getLivenessCheckToken(): LivenessCheckTokenData {
            // A cached token is returned without a network call until createForgotPasswordSession
            // clears the cache.
            forgotPasswordTokenCache.getTokenData()?.let { return it }

            val sessionUuid = passwordCache.secondText.value
            val deviceId = preferenceStorage.getString("user_uuid").orEmpty()
            // Without a stored user uuid the cached auth value is sent instead.
            val safeDeviceId =
                deviceId.ifEmpty {
                    authCache.third
                }

            // The response is cached, so repeated calls within one forgot session make a single
            // request.
            return passwordChangeDataSource
                .forgotPassword(
                    sessionId = sessionUuid,
                    login = safeDeviceId,
                ).also { tokenData -> forgotPasswordTokenCache.setTokenData(tokenData) }
        }

        override suspend fun createPasswordOtpSession(): PasswordOtpSessionData {
            val uuid = passwordCache.firstText.filterNotNull().first()

            val result = passwordChangeDataSource.createPasswordOtpSession(uuid)

            passwordCache.thirdText.update { result.otpUuid }

            UuidStore.setUuid(result.otpUuid)
            return result
        }

        override suspend fun submitPasswordOtp(password: String): PasswordSetData {
            // Reads the two tokens without waiting, so they carry whatever checkPassword and the
            // OTP check last wrote; only the uuid waits for firstText to be non-null.
            val otpToken = passwordCache.fifthText.value
            val token = passwordCache.fourthText.value
            val uuid = passwordCache.firstText.filterNotNull().first()
            return passwordChangeDataSource.setPassword(password, otpToken, token, uuid)
        }
    
        // The password mediator reads this repository's parts under these names.

        /** The password steps' shared form state. */
        val authState: PasswordCache get() = passwordCache

        val remoteDataSource: PasswordChangeDataSource get() = passwordChangeDataSource

        val forgotPasswordTokenStore: LivenessTokenCache get() = forgotPasswordTokenCache
}
