/*
 * Coordinates local unlock, remote auth-session calls and token persistence behind AuthMediator. A
 * passcode is salted and hashed through cryptoManager and stored as "salt" and "key".
 * authorizeLocal hashes the entered passcode again, compares it with "key" and counts failures in
 * authPreferenceStorage. checkPassword, createPassword, refreshToken and the init block all end in
 * initAndSaveTokens, which sets isAuthorized, loads the tokens into TokenProviderImpl and writes
 * them to preferenceStorage. The authCache triple is shared state: requestOtp fills third,
 * initAndSaveTokens reads it, and createAuthSession and clearUserData reset it.
 */
package com.jalronex.data.mediators

import android.net.NetworkCapabilities
import app.exceptions.ApiError
import app.contracts.CountryFormatter as ConsentCache
import app.cache.StakingCache
import app.state4.StringTriple as AuthCache
import app.state4.CacheHolder as ConsentCacheImpl
import app.state4.StakingRenewalStore as StakingCacheImpl
import com.google.firebase.messaging.FirebaseMessaging
import com.jalronex.domain.database.AppDatabase
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.auth.CheckGeofencingData
import com.jalronex.domain.entities.data.phone.AuthSourceData
import com.jalronex.domain.entities.network.auth.AuthData
import com.jalronex.domain.entities.network.auth.NwQuariRiaBody
import com.jalronex.domain.entities.network.auth.NwDeactivateAccountBody
import com.jalronex.domain.entities.network.auth.NwPasscodePasswordVerifyBody
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.referral.ReferralCodeStatus
import com.jalronex.domain.enums.source.SourceType
import com.jalronex.domain.mediators.AuthMediator
import app.analytics2.ConnectivityHolder as VpnMonitorManager
import app.datetime.DateTime as AppDateTime
import device.HardwareIDProvider
import app.support2.removeAll
import dagger.Lazy as Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.error2.ConfigurationError
import app.error2.NetworkError
import services.PasswordHashing as CryptoManager
import app.contracts.CustomerIoSink as CustomerIoManager
import app.contracts.PushTokenFetcherApi as FirebaseManager
import app.ui.draw.PushInitListener as ZendeskManager
import org.bouncycastle.util.encoders.Base64
import org.json.JSONObject
import app.auth.ClientConfig as TokenProvider
import app.repository.AuthRepositoryImpl as AuthRemoteDataSourceImpl
import app.rates2.AuthRepository2 as AuthRepositoryImpl
import app.storage.AuthPreferenceStorage
import app.validation.ValidationSource as ConfirmNetworkPreferenceStorage
import app.storage.PersistentPreferenceStorage
import app.storage.PreferenceStorage
import app.storage.ProfilePreferenceStorage
import app.storage.WalletPreferenceStorage
import app.util3.UuidStore as ClaimRewardContinuation
import app.util3.TokenProviderImpl
import java.security.SecureRandom
import api.AuthApi
import api.PasscodeApi

/**
 * Provider is aliased from dagger.Lazy, so each of these dependencies is created on its first
 * get() and that instance is reused after that.
 */
class AuthMediatorImpl constructor(
    private val appDatabase: Provider<AppDatabase>,
    private val authRepository: Provider<AuthRepositoryImpl>,
    private val authCache: Provider<AuthCache>,
    private val stakingCache: StakingCache,
    private val cryptoManager: CryptoManager,
    private val preferenceStorage: PreferenceStorage,
    private val fingerprintPreferenceStorage: PersistentPreferenceStorage,
    private val authPreferenceStorage: Provider<AuthPreferenceStorage>,
    private val profilePreferenceStorage: Provider<ProfilePreferenceStorage>,
    private val walletStorage: Provider<WalletPreferenceStorage>,
    private val tokenProvider: Provider<TokenProvider>,
    private val consentCache: ConsentCache,
    private val vpnMonitorManager: Provider<VpnMonitorManager>,
    private val firebaseManager: FirebaseManager,
    private val zendeskManager: ZendeskManager,
    private val customerIoManager: CustomerIoManager,
    private val hardwareIDProvider: HardwareIDProvider,
    private val confirmNetworkPreferenceStorage: ConfirmNetworkPreferenceStorage
) : AuthMediator {

    companion object {
        /**
         * Failed passcode attempts are counted in "auth_local_count" across calls. Only a correct
         * passcode, authorizeLocalBiometry or unlockAuth set it back to "0". So failures 1 and 2
         * throw ConfigurationError. Failure 3, and every failure after it, stores a new unlock
         * timestamp and throws NetworkError.
         */
        private const val AUTH_LOCAL_MAX_COUNT = 3

        /**
         * sendFingerprintIfNeeded compares this with the "code" field it parses from an ApiError
         * message.
         */
        private const val NOT_UNIQUE_UUID_EXCEPTION = "NOT_UNIQUE"
        private const val ERROR_CODE = "code"
    }

    /**
     * initAndSaveTokens sets this to true and clearUserData sets it to false. logout calls the
     * server only while it is true.
     */
    @Volatile
    override var isAuthorized = false
        private set

    /**
     * authorizeLocal and authorizeLocalBiometry set this, and localLogout clears it. clearUserData
     * does not change it.
     */
    @Volatile
    override var isAuthorizedLocal = false
        private set

    /**
     * When a passcode is stored, tokens saved earlier are loaded into the token provider and
     * isAuthorized becomes true during construction. A token that is missing becomes an empty
     * string. initAndSaveTokens then writes the same values back to storage.
     */
    init {
        if (isAuthLocalAvailable) {
            val salt = preferenceStorage.getString("salt") ?: ""
            cryptoManager.hash(salt, "aaaaaa")
            val accessToken = preferenceStorage.getString("access_token") ?: ""
            val refreshToken = preferenceStorage.getString("refresh_token") ?: ""
            initAndSaveTokens(
                authData = AuthData(accessToken, refreshToken, preferenceStorage.profileUuid())
            )
        }
    }

    // region Public Methods

    override suspend fun setPasscode(passcode: String): AuthData {
        // Makes 32 random bytes, Base64-encoded to a 44-character string. A new salt and key
        // replace the old ones, so the previous passcode no longer matches.
        val saltBytes = ByteArray(32)
        SecureRandom().nextBytes(saltBytes)
        val salt = Base64.toBase64String(saltBytes)
        preferenceStorage.storeValue("salt", salt)

        val key = cryptoManager.hash(salt, passcode)
        preferenceStorage.storeValue("key", key)

        // Runs a full local authorization straight away. This resets the failure counter and sets
        // isAuthorizedLocal, so no second passcode entry is needed.
        return authorizeLocal(passcode)
    }

    override suspend fun authorizeLocal(passcode: String): AuthData {
        // Throws IllegalArgumentException when setPasscode has never stored a salt and key.
        val salt = requireNotNull(preferenceStorage.getString("salt")) { "Salt can`t be null" }
        val key = requireNotNull(preferenceStorage.getString("key")) { "Key can`t be null" }
        val hashedPassword = cryptoManager.hash(salt, passcode)
        if (hashedPassword != key) {
            // A missing counter reads as 0, so the first failure stores "1".
            val authLocalCount = (authPreferenceStorage.get().getInt("auth_local_count") ?: 0) + 1
            authPreferenceStorage.get().storeValue("auth_local_count", authLocalCount.toString())
            // Too many failed attempts lock local auth until the unlock timestamp
            if (authLocalCount >= AUTH_LOCAL_MAX_COUNT) {
                // This value is what authUnlockTimestamp returns until unlockAuth sets it back to
                // -1.
                val unLockTimestamp = AppDateTime().plusDaysMinutes(minutes = 1).millis
                authPreferenceStorage.get().storeValue("auth_unlock_timestamp", unLockTimestamp.toString())
                throw NetworkError()
            } else {
                throw ConfigurationError()
            }
        }
        // Uses only the tokens in storage, with no network call. They may have expired, and
        // refreshToken is the path that renews them.
        val accessToken = preferenceStorage.getString("access_token") ?: ""
        val refreshToken = preferenceStorage.getString("refresh_token") ?: ""
        val authData = AuthData(accessToken, refreshToken, preferenceStorage.profileUuid())
        authPreferenceStorage.get().storeValue("auth_local_count", "0")
        isAuthorizedLocal = true
        return authData
    }

    /**
     * Local auth needs both a non-blank salt and a non-blank key; if either is missing or blank,
     * it is unavailable.
     */
    override val isAuthLocalAvailable: Boolean get() {
        val salt = preferenceStorage.getString("salt")
        return !salt.isNullOrBlank() && !preferenceStorage.getString("key").isNullOrBlank()
    }

    /**
     * Nothing is checked here. It returns the stored tokens and resets the failure counter just as
     * a correct passcode does, so the caller must confirm biometrics before calling it.
     */
    override suspend fun authorizeLocalBiometry(): AuthData {
        val accessToken = preferenceStorage.getString("access_token") ?: ""
        val refreshToken = preferenceStorage.getString("refresh_token") ?: ""
        val authData = AuthData(accessToken, refreshToken, preferenceStorage.profileUuid())
        authPreferenceStorage.get().storeValue("auth_local_count", "0")
        isAuthorizedLocal = true
        return authData
    }

    override fun localLogout() {
        isAuthorizedLocal = false
    }

    override fun clearForgotPasswordToken() = authRepository.get().forgotPasswordTokenCache.clear()

    /**
     * The device counts a VPN as active only if the active network reports TRANSPORT_VPN. No
     * active network, or no capabilities for it, gives false.
     */
    override suspend fun checkAuthGeofencing(): AuthGeofencingData {
        val connectivityManager = vpnMonitorManager.get().connectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val isVpnActive = activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            ?: false
        val data = authRepository.get().remoteDataSource.checkAuthGeofencing(isVpnActive)
        // VPN counts as detected if either the device or the server reports it
        return data.copy(isVpnActive || data.vpnDetected)
    }

    /**
     * The call goes straight to the api of the concrete data source. Any other implementation of
     * remoteDataSource fails the cast with ClassCastException.
     */
    override suspend fun checkFeasibility() {
        (authRepository.get().remoteDataSource as AuthRemoteDataSourceImpl).api.checkFeasibility()
    }

    override suspend fun checkGeofencing(): CheckGeofencingData {
        val repository = authRepository.get()
        return repository.remoteDataSource.checkGeofencing(repository.authCacheHolder.cache.first)
    }

    /**
     * Versions are compared as integers after their dots are removed. For example, "2.10.3"
     * becomes 2103 and matches a supported "2.10.3". A version with characters other than digits
     * and dots throws NumberFormatException.
     */
    override suspend fun checkSupportVersions(versionName: String): Boolean {
        val currentVersion = versionName.removeAll(".").toInt()
        val versions = authRepository.get().versionsDataSource.getVersionsSupport()
        return versions.map { it.removeAll(".").toInt() }.contains(currentVersion)
    }

    /**
     * Returns false when nothing is stored.
     */
    override var biometricsEnabled: Boolean get() = preferenceStorage.getBoolean("biometrics") ?: false

        set(isEnable) = preferenceStorage.putBoolean("biometrics", isEnable)

    /**
     * -1 means no lock is set, and unlockAuth writes this same value.
     */
    override val authUnlockTimestamp: Long get() = authPreferenceStorage.get().getString("auth_unlock_timestamp")?.toLongOrNull() ?: -1L

    /**
     * Returns true until a value is stored, so the first request is treated as not yet shown.
     */
    override var biometricsFirstRequest: Boolean get() = preferenceStorage.getBoolean("first_request_biometrics") ?: true

        set(isFirstRequest) = preferenceStorage.putBoolean("first_request_biometrics", isFirstRequest)

    override fun getIsShowAccountClosed(): Boolean = profilePreferenceStorage.get().getBoolean("is_show_account_closed") ?: false

    override fun setIsShowAccountClosed(isClosed: Boolean) = profilePreferenceStorage.get().putBoolean("is_show_account_closed", isClosed)

    override val isBlocked: Boolean get() = authPreferenceStorage.get().getBoolean("auth_blocked") ?: false

    override fun setIsBlocked(isBlocked: Boolean) = authPreferenceStorage.get().putBoolean("auth_blocked", isBlocked)

    /**
     * Clears both the lock timestamp and the failure counter. Without the counter reset, the next
     * failure would lock again at once.
     */
    override fun unlockAuth() {
        authPreferenceStorage.get().storeValue("auth_unlock_timestamp", (-1L).toString())
        authPreferenceStorage.get().storeValue("auth_local_count", "0")
    }

    override fun clearAuthPreferenceStorage() {
        authPreferenceStorage.get().clear()
    }

    /**
     * Runs on Dispatchers.IO and clears, in order, preferences, the database, the in-memory
     * caches, and then the push and messaging registrations. isAuthorizedLocal and
     * fingerprintPreferenceStorage are not touched.
     */
    override suspend fun clearUserData(): Unit = withContext(Dispatchers.IO) {
        isAuthorized = false

        preferenceStorage.putBoolean("biometrics", false)
        preferenceStorage.clear()

        authPreferenceStorage.get().clear()
        profilePreferenceStorage.get().clear()
        walletStorage.get().clear()

        appDatabase.get().clearAllTables()
        // Emptying the triple keeps an old user uuid from being saved by a later
        // initAndSaveTokens.
        authCache.get().run {
            first = ""
            second = ""
            third = ""
        }
        (consentCache as ConsentCacheImpl).consents.clear()
        (stakingCache as StakingCacheImpl).run {
            infoFlow.value = null
            detailsFlow.value = null
            ratesFlow.value = emptyMap()
        }

        // If deleting the Firebase token fails, the exception propagates and the three clears
        // after it do not run.
        FirebaseMessaging.getInstance().deleteToken().await()
        customerIoManager.clear()
        zendeskManager.clearPushToken()
        confirmNetworkPreferenceStorage.clear()
    }

    override suspend fun checkOtp(code: String) = authRepository.get().checkOtp(code)

    override suspend fun checkPassword(password: String): AuthData {
        val repository = authRepository.get()
        val cache = repository.authCacheHolder.cache
        // Passes the first and second values of the repository's cache with the password. On
        // success, the returned tokens are stored through initAndSaveTokens.
        return repository.remoteDataSource.checkPassword(cache.first, password, cache.second)
            .also { initAndSaveTokens(it) }
    }

    override suspend fun createAuthSession(source: String, sourceType: SourceType, referralCode: String?): ReferralCodeStatus? {
        val uuid = hardwareIDProvider.provide()
        // Resets the triple before the new session so that values from an earlier session, such as
        // a stale user uuid, are not used.
        authCache.get().run {
            first = ""
            second = ""
            third = ""
        }
        // The hardware id is stored as "device_uuid" before the server call, so it is saved even
        // if that call fails.
        preferenceStorage.storeValue("device_uuid", uuid)
        return authRepository.get().createAuthSession(source, sourceType, referralCode)
    }

    override suspend fun createPassword(
        password: String,
        passwordRepeat: String,
        termsOfUseVersion: Int?,
        privacyPolicyVersion: Int?,
        custodyTermsAndConditionsVersion: Int?,
        bestExecutionPolicyVersion: Int?
    ) {
        val repository = authRepository.get()
        // Uses the cache's first value. On success, the returned tokens become the current session
        // through initAndSaveTokens.
        repository.remoteDataSource.createPassword(
            repository.authCacheHolder.cache.first,
            password,
            passwordRepeat,
            termsOfUseVersion,
            privacyPolicyVersion,
            custodyTermsAndConditionsVersion,
            bestExecutionPolicyVersion
        ).also { initAndSaveTokens(it) }
    }

    override suspend fun deactivateAccount(password: String) {
        (authRepository.get().remoteDataSource as AuthRemoteDataSourceImpl)
            .api
            .deactivateAccount(NwDeactivateAccountBody(password))
    }

    override suspend fun forgotPassword() = authRepository.get().forgotPassword()

    override suspend fun getForgotPasswordToken() = authRepository.get().getForgotPasswordToken()

    /**
     * runBlocking blocks the calling thread until the stored token is read. It returns true only
     * for the non-blank otp uuid that requestOtp saves.
     */
    override fun hasOtpUuid() = runBlocking {
        val otpUuid = authPreferenceStorage.get().getAuthToken()
        otpUuid.isNullOrBlank().not()
    }

    override suspend fun logout() {
        // The server is told only while isAuthorized is true. Local data is cleared either way,
        // but if api.logout throws, clearUserData is skipped.
        if (isAuthorized) (authRepository.get().remoteDataSource as AuthRemoteDataSourceImpl).api.logout()
        clearUserData()
    }

    override suspend fun passcodeVerifyPassword(password: String) {
        authRepository.get().passcodeRemoteDataSource.api.verifyPassword(NwPasscodePasswordVerifyBody(password))
    }

    override suspend fun refreshToken() {
        val refreshToken = preferenceStorage.getString("refresh_token") ?: ""
        // The profile uuid always comes from storage. An empty refresh token in the response keeps
        // the stored one, so a response with refreshToken "" and a stored "r1" saves "r1".
        authRepository.get().remoteDataSource.refreshSession()
            .copy(profileUuid = preferenceStorage.profileUuid())
            .let { it.copy(refreshToken = it.refreshToken.ifEmpty { refreshToken }) }
            .let { initAndSaveTokens(it) }
    }

    override suspend fun requestOtp(captchaType: CaptchaType?) = authRepository.get().requestOtp(captchaType)
        .also {
            // The otp uuid is saved in two places, and the user uuid goes into authCache.third so
            // that the next initAndSaveTokens saves it as "user_uuid".
            authPreferenceStorage.get().saveAuthToken(it.otpUuid)
            authCache.get().third = it.userUuid
            ClaimRewardContinuation.setOtpUuid(it.otpUuid)
        }

    override suspend fun sendAppsFlyerToken(token: String) {
        authRepository.get().sendAppsFlyerToken(token)
    }

    override suspend fun sendQuariRia(email: String) {
        val repository = authRepository.get()
        val sessionUuid = repository.authCacheHolder.cache.first
        (repository.remoteDataSource as AuthRemoteDataSourceImpl).api.sendQuariRia(sessionUuid, NwQuariRiaBody(email))
    }

    override suspend fun sendFingerprintIfNeeded() {
        // The flag lives in fingerprintPreferenceStorage, which clearUserData does not clear, so
        // the fingerprint is sent at most once after a success.
        if (fingerprintPreferenceStorage.getBoolean("is_fingerprint_sent") == true) {
            return
        }

        try {
            authRepository.get().sendFingerprint()
            // The flag is set only after sendFingerprint returns.
            fingerprintPreferenceStorage.putBoolean("is_fingerprint_sent", true)
        } catch (error: Exception) {
            // A fingerprint the server already knows counts as sent
            (error as? ApiError)?.message
                ?.let { JSONObject(it) }
                ?.let { json ->
                    if (json.has(ERROR_CODE)) {
                        // Only a "code" of NOT_UNIQUE sets the flag. Any other error leaves it
                        // unset, so a later call tries again.
                        when (json.getString(ERROR_CODE)) {
                            NOT_UNIQUE_UUID_EXCEPTION -> {
                                fingerprintPreferenceStorage.putBoolean("is_fingerprint_sent", true)
                            }
                        }
                    }
                }
        }
    }

    /**
     * ByEmail is the only branch, so the when expression needs no else.
     */
    override suspend fun setAuthSourceData(data: AuthSourceData) = when (data) {
        is AuthSourceData.ByEmail -> {
            authPreferenceStorage.get().setEmail(data.email)
            authPreferenceStorage.get().setReferralCode(data.referralCode)
        }
    }

    override suspend fun setAuthSourceReferralCode(referralCode: String) {
        authPreferenceStorage.get().setReferralCode(referralCode)
    }

    override suspend fun getAuthSourceData(): AuthSourceData? {
        val email = authPreferenceStorage.get().getEmail()
        val referralCode = authPreferenceStorage.get().getReferralCode()

        // Returns null only when both values are missing. A referral code with no email gives
        // ByEmail with an empty email.
        if (email == null && referralCode == null) {
            return null
        }

        return AuthSourceData.ByEmail(
            email = email.orEmpty(),
            referralCode = referralCode
        )
    }

    override suspend fun getOperationsToken() = authRepository.get().remoteDataSource.getOperationsToken()

    override suspend fun getMessagingToken() = authRepository.get().remoteDataSource.getMessagingToken()

    override suspend fun subscribe(email: String, isAuthFactorPhone: Boolean): Boolean {
        val repository = authRepository.get()
        val deviceUuidProvider = repository.deviceUuidProvider

        // The phone path calls subscriptionDataSource without the auth session value. The email
        // path also sends the cache's first value to remoteDataSource.
        return if (isAuthFactorPhone) {
            repository.subscriptionDataSource.subscribe(deviceUuidProvider.getDeviceUuid(), email)
        } else {
            repository.remoteDataSource.subscribe(
                repository.authCacheHolder.cache.first,
                deviceUuidProvider.getDeviceUuid(),
                email
            )
        }
    }
    // endregion

    // region Private Methods
    private fun initAndSaveTokens(authData: AuthData) {
        // The in-memory state is updated before storage. Calls that rely on tokenProvider see the
        // new tokens even while the preference writes are still pending.
        isAuthorized = true
        (tokenProvider.get() as TokenProviderImpl).run {
            accessToken = authData.accessToken
            refreshToken = authData.refreshToken
            tokenStore.setToken(accessToken)
        }
        val userUuid = authCache.get().third
        // A blank third value leaves any stored "user_uuid" unchanged instead of overwriting it.
        if (userUuid.isNotBlank()) {
            preferenceStorage.storeValue("user_uuid", userUuid)
        }
        preferenceStorage.storeValue("access_token", authData.accessToken)
        preferenceStorage.storeValue("refresh_token", authData.refreshToken)
        preferenceStorage.storeValue("profile_uuid", authData.profileUuid)
    }
    // endregion
}

/** The passcode API's password check, as the mediator calls it. */
private suspend fun PasscodeApi.verifyPassword(body: NwPasscodePasswordVerifyBody) = verifyPasscodePassword(body)

/** Sends the email to the session's block list (auth-sessions/{uuid}/blacklist-emails). */
private suspend fun AuthApi.sendQuariRia(authSessionUuid: String, body: NwQuariRiaBody) = blacklistEmails(authSessionUuid, body)
