/*
 * Keeps sign-in state between remote calls: opening a session stores its id in the auth cache's
 * first slot, OTP checking fills the token and user id slots, and the forgot-password and liveness
 * steps read them back. The user id is also written to preferences under "user_uuid", so the
 * liveness step can still find it when the in-memory slot is empty. A fetched liveness token stays
 * cached until the next session is opened. Separate calls post a marketing token and a device
 * fingerprint through the affiliation implementation's API, and the aliases at the end expose the
 * same parts and calls under other names.
 */
package app.rates2

import android.os.Build
import repositories.ProfileRepository
import app.provider.UuidProvider
import app.repository.AffiliationRepositoryImpl
import app.repository.AuthRepository
import app.repository.PasscodeRepository
import app.state4.LivenessTokenCache
import app.storage.AuthPreferenceStorage
import app.storage.PreferenceStorage
import app.util3.AppLocaleProvider
import app.util3.UuidStore
import com.jalronex.domain.entities.data.auth.AuthForgotPasswordData
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.otp.CheckOtpData
import com.jalronex.domain.entities.data.otp.OtpData
import com.jalronex.domain.entities.network.fingerprint.FingerprintBody
import com.jalronex.domain.entities.network.marketing.MarketingTokenBody
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.source.SourceType
import java.time.Clock
import marks.AffiliationRepository
import marks.DispatcherProvider
import marks.ItemModel
import marks.NewsletterGateway
import app.repository.MetaRepository
import com.jalronex.domain.enums.referral.ReferralCodeStatus

class AuthRepository2(
    val authRemoteDataSource: DispatcherProvider,
    val passcodeRemoteDataSource: PasscodeRepository,
    val authLocalDataSource: AuthRepository,
    val newsletterSubscriptionRemoteDataSource: NewsletterGateway,
    val affiliationDataSource: AffiliationRepository,
    val metaRemoteDataSource: ItemModel,
    val uuidProvider: UuidProvider,
    val localeProvider: AppLocaleProvider,
    val preferenceStorage: PreferenceStorage,
    val profileRepository: ProfileRepository,
    val authPreferenceStorage: AuthPreferenceStorage,
    val forgotPasswordTokenCache: LivenessTokenCache,
) {

    /**
     * Needs the session id from requestAuthSession; the returned OTP token replaces the cached
     * token (an empty string when the server sends none), and the user id goes to both memory and
     * preferences.
     */
    suspend fun verifyOtp(otp: String): CheckOtpData {
        val authSessionUuid = authLocalDataSource.authCache.first
        val curentToken = authLocalDataSource.getAuthToken()
        val checkOtpData = authRemoteDataSource.checkOtp(authSessionUuid, curentToken, otp)
        val newToken = checkOtpData.otpToken.orEmpty()
        authLocalDataSource.authCache.second = newToken
        authLocalDataSource.authCache.third = checkOtpData.userUuid
        preferenceStorage.storeValue("user_uuid", checkOtpData.userUuid)
        return checkOtpData
    }

    suspend fun requestAuthSession(
        login: String,
        type: SourceType,
        password: String?,
    ): Enum<*>? {
        val deviceUuid = uuidProvider.getDeviceInfo()
        val fcmToken = preferenceStorage.getString("device_uuid").orEmpty()
        val languageCode = localeProvider.getCurrentLanguage().code

        // Auth query
        val authData = authRemoteDataSource
            .createSession(deviceUuid, fcmToken, login, languageCode, type, password)

        // The OTP, OTP-request, forgot-password and liveness calls all read the session id from
        // this slot, so this call must come first.
        authLocalDataSource.authCache.first = authData.authSessionUuid

        // Drops a liveness token from an earlier session so checkLivenessToken fetches one for
        // this session.
        forgotPasswordTokenCache.clear()

        return authData.referralCodeStatus
    }


    /**
     * Reads the token stored by verifyOtp, so it belongs after OTP verification; the returned user
     * id overwrites the stored one.
     */
    suspend fun requestForgotPassword(): AuthForgotPasswordData {
        val authSessionUuid = authLocalDataSource.authCache.first
        val token: String = authLocalDataSource.authCache.second

        // Auth query
        val authForgotPasswordData = authRemoteDataSource.forgotPassword(authSessionUuid, token)

        authLocalDataSource.authCache.third = authForgotPasswordData.userUuid
        preferenceStorage.storeValue("user_uuid", authForgotPasswordData.userUuid)

        return authForgotPasswordData
    }

    suspend fun checkLivenessToken(): LivenessCheckTokenData {
        // Without a cached token, the user id comes from memory, else from preferences (an empty
        // string if neither has one), and the fetched token is cached for later calls.
        return forgotPasswordTokenCache.getTokenData() ?: kotlin.run {

            val savedUserUuid = authLocalDataSource.authCache.third
                .takeIf { it.isNotEmpty() } ?: preferenceStorage.getString("user_uuid").orEmpty()
            val session = authLocalDataSource.authCache.first

            // Auth query
            return@run authRemoteDataSource
                .forgotPasswordToken(session, savedUserUuid)
                .also { forgotPasswordTokenCache.setTokenData(it) }
        }
    }

    suspend fun sendMarketingToken(marketingToken: String) {
        // A null flag counts as not sent; the flag is stored only after the post returns, so a
        // post that throws leaves it unset and a later call retries.
        if (authPreferenceStorage.getBoolean("apps_flyer_sent") == true) return
        val authToken = profileRepository.getAuthToken()
        (affiliationDataSource as AffiliationRepositoryImpl).affiliationApi
            .postMarketingToken(authToken, MarketingTokenBody(marketingToken))
        authPreferenceStorage.putBoolean("apps_flyer_sent", true)
    }

    /**
     * Sends the OS name, maker, model, screen size in pixels, default time zone id, OS release and
     * first locale's tag, with no sent flag, so every call posts again.
     */
    suspend fun sendFingerprint() {
        val affiliationRepository = affiliationDataSource as AffiliationRepositoryImpl
        val context = affiliationRepository.resourcesProvider.context
        val displayMetrics = context.resources.displayMetrics
        val body = FingerprintBody(
            "Android",
            Build.MANUFACTURER,
            Build.MODEL,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            Clock.systemDefaultZone().zone.toString(),
            "Android",
            Build.VERSION.RELEASE,
            context.resources.configuration.locales.get(0).toLanguageTag(),
        )
        affiliationRepository.affiliationApi.postFingerprint(body)
    }

    /**
     * The returned OTP id is handed to UuidStore rather than kept in the auth cache.
     */
    suspend fun requestOtp(type: CaptchaType?): OtpData {
        val authSessionUuid = authLocalDataSource.authCache.first
        val otpData = authRemoteDataSource.requestOtp(authSessionUuid, type)
        UuidStore.setUuid(otpData.otpUuid)
        return otpData
    }


    // The auth mediator reads this repository's parts and calls under these names.

    val remoteDataSource: DispatcherProvider get() = authRemoteDataSource

    val authCacheHolder: AuthRepository get() = authLocalDataSource

    /**
     * The cast runs on each read and throws ClassCastException if the meta source is not a
     * MetaRepository.
     */
    val versionsDataSource: MetaRepository get() = metaRemoteDataSource as MetaRepository

    val deviceUuidProvider: UuidProvider get() = uuidProvider

    val subscriptionDataSource: NewsletterGateway get() = newsletterSubscriptionRemoteDataSource

    suspend fun checkOtp(code: String): CheckOtpData = verifyOtp(code)

    /** Opens the sign-in session for [source]; the status tells what became of [referralCode]. */
    suspend fun createAuthSession(source: String, sourceType: SourceType, referralCode: String?): ReferralCodeStatus? =
        requestAuthSession(source, sourceType, referralCode) as ReferralCodeStatus?

    suspend fun forgotPassword(): AuthForgotPasswordData = requestForgotPassword()

    /**
     * Delegates unchanged, so the caching of checkLivenessToken applies here too.
     */
    suspend fun getForgotPasswordToken(): LivenessCheckTokenData = checkLivenessToken()

    suspend fun sendAppsFlyerToken(token: String) = sendMarketingToken(token)
}
