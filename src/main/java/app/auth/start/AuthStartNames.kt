package app.auth.start

/*
 * The sign-in code step's names (AuthStartComponent) for what its view model (LoginViewModel)
 * sends and takes.
 */

/** The step's configuration: the start stack's code entry (app.auth5.Otp). */
typealias AuthStartConfig = OtpStep

/** The effects the view model sends the step. */
typealias AuthStartEffect = ConfirmEvent

/** The step closes. */
typealias CloseEffect = EventContinuation

/** The code was confirmed: the session's state and e-mail. */
typealias AuthorizedEffect = ResultSuccess

/** A code request runs: the host shows its progress. */
typealias ShowLoadingEffect = ShowBiometricEffect

/** The captcha was solved: its token. */
typealias CaptchaSolvedAction = CaptchaSuccessEvent

/** The VPN check screen returned the session's state. */
typealias VpnCheckResultAction = VpnCheckRestrictedResultEvent

/** The VPN-detected result screen returned: the code request goes on. */
typealias VpnDetectedResultAction = VpnCheckFinishedEvent

/** The country-restricted result screen returned: the code request goes on. */
typealias CountryRestrictedResultAction = VpnCheckFinishedEvent

/** The code attempts ran out. */
object AttemptsExpiredEffect : ConfirmEvent

/** The connection's country is restricted. */
object CountryRestrictedEffect : ConfirmEvent

/** The VPN check screen opens. */
object VpnCheckEffect : ConfirmEvent

/** A VPN was detected. */
object VpnDetectedEffect : ConfirmEvent

/** Sign-in is blocked. */
object AuthBlockedEffect : ConfirmEvent

/** The code request ended: the host hides its progress. */
object HideLoadingEffect : ConfirmEvent

/** The sign-in restarts from the previous step. */
object RestartAuthEffect : ConfirmEvent

/**
 * Leaves the started auth session (the code step closes): its local state (the session's uuid and
 * source) is dropped; the server lets an unused session expire.
 */
internal fun com.jalronex.domain.mediators.AuthMediator.cancelAuthSession() = clearAuthPreferenceStorage()

/**
 * Checks the started session's connection: the session's geofencing check, which the server
 * refuses (VPN_RESTRICTED / COUNTRY_RESTRICTED, turned into their errors by the error
 * interceptor) when the connection is restricted.
 */
internal suspend fun com.jalronex.domain.mediators.AuthMediator.checkVpnRestricted() = checkAuthGeofencing()
