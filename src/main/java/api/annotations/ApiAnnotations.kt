package api.annotations

/*
 * Markers on the Retrofit API methods. HeaderInterceptor and TokenRefreshInterceptor read them from
 * each call's Invocation (withHeaderIfAnnotated) to add a header or to skip the token refresh; the
 * API files name some of them differently, and those names stand for the same marker.
 */

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TokenHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RefreshTokenHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ProfileIdHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UserIdHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DeviceUUID

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HardwareID

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PlatformHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UserAgentHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CaptchaHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SkipTokenRefresh

/** Calls made with the user's access token. */
typealias Authorized = TokenHeader
typealias Authenticated = TokenHeader

/** Calls made with the refresh token. */
typealias WithRefreshToken = RefreshTokenHeader

/** The token refresh call itself, which must not trigger another refresh. */
typealias TokenRefresh = SkipTokenRefresh

typealias ProfileScoped = ProfileIdHeader
typealias DeviceBound = DeviceUUID
typealias DeviceFingerprint = HardwareID
typealias Captcha = CaptchaHeader

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NoRetry

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SecuredOperation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class QuoteRequest

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RawResponse

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReferralScoped

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Logged

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Cached

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Retryable

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Timed

/** The calls that CongestionScreenInterceptor times and checks for congestion. */
typealias CongestionExempt = Timed
