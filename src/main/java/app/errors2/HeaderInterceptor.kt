/*
 * Fills in request headers from app state just before each call is sent. The request passes
 * through a chain of withHeaderIfAnnotated calls, and each call pairs an annotation class with a
 * header name and a supplier of the value. The resulting request then continues down the chain.
 * Values come from the client config, two preference stores, the hardware ID provider and a
 * captcha cache.
 */
package app.errors2

import api.annotations.CaptchaHeader
import api.annotations.DeviceUUID
import api.annotations.HardwareID
import api.annotations.PlatformHeader
import api.annotations.ProfileIdHeader
import api.annotations.RefreshTokenHeader
import api.annotations.TokenHeader
import api.annotations.UserAgentHeader
import api.annotations.UserIdHeader
import app.auth.ClientConfig
import app.handlers.ResetHandlerFactory
import device.HardwareIDProvider
import app.network.withHeaderIfAnnotated
import app.storage.PreferenceStorage
import app.util3.Cache
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
        private val tokenProvider: ClientConfig,
        private val preferenceStorage: PreferenceStorage,
        private val profileStorage: PreferenceStorage,
        private val hardwareIDProvider: HardwareIDProvider,
        private val captchaTokenProvider: Cache

) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .withHeaderIfAnnotated(DeviceUUID::class, "X-Device-Uuid") {
                    preferenceStorage.getString("device_uuid") ?: ""
                }
                .withHeaderIfAnnotated(HardwareID::class, "X-Device-Uuid") { hardwareIDProvider.provide() }
                .withHeaderIfAnnotated(RefreshTokenHeader::class, "X-Refresh-Token") {
                    // A non-empty token from the config wins. Otherwise the stored refresh_token
                    // is used, and if that is null an empty string is sent.
                    tokenProvider.getRefreshToken()
                            .takeIf { it.isNotEmpty() }
                            ?: preferenceStorage.getString("refresh_token")
                            ?: ""
                }
                .withHeaderIfAnnotated(TokenHeader::class, "X-Token") { tokenProvider.getToken() }
                .withHeaderIfAnnotated(UserIdHeader::class, "X-User-Uuid") {
                    profileStorage.getString("user_uuid") ?: ""
                }
                .withHeaderIfAnnotated(ProfileIdHeader::class, "X-Profile-Uuid") { profileStorage.profileUuid() }
                .withHeaderIfAnnotated(PlatformHeader::class, "X-Platform", ResetHandlerFactory(4) as () -> String)
                .withHeaderIfAnnotated(CaptchaHeader::class, "X-Captcha-Token") {
                    // The captcha token is sent once and then cleared
                    val token = captchaTokenProvider.token
                    // Each run of this lambda resets the cache, so a later request gets an empty
                    // string unless a new token has been stored.
                    captchaTokenProvider.token = ""
                    token
                }
                .withHeaderIfAnnotated(UserAgentHeader::class, "X-User-Agent", ResetHandlerFactory(5) as () -> String)

        return chain.proceed(request)
    }
}
