/*
 * Drives the e-mail login step, which creates a session, asks for a one-time code, checks the
 * typed code and then queries geofencing. Inputs arrive as events in handleEvent, which either
 * updates AuthStartOtpState or emits a follow-up event, so each step hands off to the next. Server
 * calls go through handleRequest on the interactor's authRepository, and their success and error
 * handlers choose the next event or effect. Fields such as email, referralCode, captchaType and
 * limitActive carry what earlier events learned into later ones. startSessionTimer runs one
 * countdown job at a time, and when it ends, code entry and resend are switched on.
 */
package app.auth.start

import app.dispatchers.AppDispatchers
import app.interactors.CaptchaValidationInteractor
import app.viewmodel5.BaseDecomposeViewModel
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.auth.CheckGeofencingData
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.session.SessionState
import com.jalronex.domain.enums.source.SourceType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui.viewmodel.InputValidator
import effects.MessageEffect
import errors.CaptchaRequiredException

/**
 * Each branch below casts the interactor back to CaptchaValidationInteractor, which holds because
 * this constructor passes one to the base.
 */
class LoginViewModel(dispatchers: AppDispatchers, interactor: CaptchaValidationInteractor) :
    BaseDecomposeViewModel(
        dispatchers, interactor, AuthStartOtpState("", "", null, false, false, true)
    ) {

    /**
     * Taken from the latest DataEvent, then passed to createAuthSession and copied into each
     * ResultSuccess built here.
     */
    var email: String = ""
    /**
     * Holds the typed code: the init collector copies each value into the state, and DataEvent
     * skips asking for a code while it is not empty.
     */
    val otpFlow: MutableStateFlow<String> = MutableStateFlow("")
    var referralCode: String? = null
    var geofencingData: CheckGeofencingData? = null

    /**
     * Set by a DataEvent with a retry deadline; from then on, a finished VPN check creates a
     * session instead of only requesting a code.
     */
    var limitActive: Boolean = false
    /**
     * startSessionTimer counts down to the largest of these three times, and sessionCreatedAt also
     * gates isOtpEnabled when the countdown ends.
     */
    var sessionCreatedAt: Long = 0L
    var sessionExpireAt: Long = 0L
    var sessionLimitRetryAt: Long = 0L
    /**
     * Null until a request demands a captcha, then INVISIBLE; a further demand while it is set
     * picks MANAGED, and requestOtp receives the current value.
     */
    var captchaType: CaptchaType? = null
    /**
     * Cancelled before a new countdown starts, so two countdowns do not both write the state.
     */
    var timerJob: Job? = null

    /**
     * Mirrors each otpFlow value into the state's otp, so writing otpFlow alone also updates the
     * screen.
     */
    init {
        otpFlow.collectLaunch { otp ->
            updateState { (it as AuthStartOtpState).copy(otp = otp) }
        }
    }

    /**
     * Events that match no branch are ignored, since this when has no else.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                email = event.email
                referralCode = event.referralCode
                updateState { (it as AuthStartOtpState).copy(email = event.email) }
                when {
                    // A positive deadline only starts the countdown without a loader; no session
                    // or code is requested. Example: a deadline 30 s ahead with the other times at
                    // 0 shows 30 down to 0.
                    event.sessionLimitRetryAt > 0 -> {
                        limitActive = true
                        sessionLimitRetryAt = event.sessionLimitRetryAt
                        startSessionTimer(false)
                    }
                    // An e-mail verification link's code is being checked: no new code is asked for.
                    otpFlow.value.isNotEmpty() -> Unit
                    // An existing session only needs a new code; otherwise ConfirmEvent2 creates
                    // the session and its success then requests the code.
                    event.isSessionCreated -> RequestOtpEvent.emitEvent()
                    else -> ConfirmEvent2.emitEvent()
                }
            }
            is OtpChangedEvent -> {
                otpFlow.value = event.otp
                val otp: String = event.otp
                // Only a code the validator accepts is sent for checking; the loader stays on
                // until one of that check's handlers clears it.
                if (((interactor as CaptchaValidationInteractor).otpValidator as InputValidator).validateOtp(otp).isValid()) {
                    VerifyOtpEvent(otp).emitEvent()
                    updateState { (it as AuthStartOtpState).copy(isLoader = true) }
                }
            }
            is CaptchaSuccessEvent -> {
                (interactor as CaptchaValidationInteractor).captchaTokenProvider.token = event.captchaToken
                RequestOtpEvent.emitEvent()
            }
            is VpnCheckFinishedEvent -> {
                // Resetting the type makes the next captcha demand start with INVISIBLE again.
                captchaType = null
                // While a limit is active, a new session is created, and its success then requests
                // the code.
                if (limitActive) ConfirmEvent2.emitEvent() else {
                    RequestOtpEvent.emitEvent()
                }
            }
            is VpnCheckRestrictedResultEvent -> ResultSuccess(sessionState = event.sessionState, sessionExpireAt = event.sessionExpireAt, email = email).sendAction()
            is FetchChallengesContinuation -> EventContinuation.sendAction()
            is BuyEvent -> {
                // Runs once a code is accepted; the geofencing answer is stored first, and an
                // error only hides the loader.
                handleRequest(this, event, {
                    (interactor as CaptchaValidationInteractor).authRepository.checkGeofencing()
                }).launchWithErrorHandler({ geoData ->
                    geofencingData = geoData as CheckGeofencingData
                    // The confirmed code's session: a VPN wins over a country restriction; with neither the
                    // user is authorized (the merged OtpResultHandler's cases 0 and 6).
                    when {
                        // Both flags are checked before the session state, so a blocked session
                        // with a VPN still gets VpnDetectedEffect; the normal result converts
                        // sessionExpiredAt to epoch milliseconds.
                        geoData.vpnDetected -> VpnDetectedEffect.sendAction()
                        geoData.countryRestricted -> CountryRestrictedEffect.sendAction()
                        // The session of a blocked account (its e-mail blacklisted, or banned): the blocked screen.
                        geoData.sessionState == SessionState.BLACKLISTED || geoData.sessionState == SessionState.BANNED ->
                            AuthBlockedEffect.sendAction()
                        else -> ResultSuccess(geoData.sessionState, geoData.sessionExpiredAt.toEpochMillis(), email).sendAction()
                    }
                }, { updateState { (it as AuthStartOtpState).copy(isLoader = false) } })
            }
            is VerifyOtpEvent -> {
                // On success the loader goes and BuyEvent runs the geofencing check; on failure
                // the typed code is wiped.
                handleRequest(this, event, {
                    (interactor as CaptchaValidationInteractor).authRepository.checkOtp(event.otp)
                }).launchWithErrorHandler({ updateState { (it as AuthStartOtpState).copy(isLoader = false) }; BuyEvent.emitEvent() },
                    { error: Throwable ->
                        updateState { (it as AuthStartOtpState).copy(isLoader = false, otp = "") }
                        // Emptying the flow as well keeps it in step with the cleared state, so
                        // retyping the same rejected code still reaches the state through the
                        // collector.
                        otpFlow.value = ""
                        // The code was not accepted: the step says why (the merged OtpResultHandler's case 1).
                        showMessage(MessageEffect(error.message))
                    })
            }
            is RequestOtpEvent -> {
                handleRequest(this, event, {
                    // Sent inside the request block, so it fires right before each requestOtp
                    // call.
                    ShowBiometricEffect.sendAction()
                    (interactor as CaptchaValidationInteractor).authRepository.requestOtp(captchaType)
                }).apply { enabled = false }
                    .launchWithErrorHandler({ HideLoadingEffect.sendAction(); startSessionTimer(true) },
                        { error: Throwable ->
                            updateState { (it as AuthStartOtpState).copy(isLoader = false) }
                            // A captcha is asked for (the merged OtpResultHandler's case 5): the invisible one
                            // first, the managed one on a repeated request.
                            if (error is CaptchaRequiredException) {
                                // Example: a first demand with captchaType null shows INVISIBLE
                                // and keeps the loading; a second demand shows MANAGED and hides
                                // it.
                                captchaType = if (captchaType == null) CaptchaType.INVISIBLE else CaptchaType.MANAGED
                                ShowCaptchaEffect(captchaType!!).sendAction()
                            }
                            // The progress goes, except while the invisible captcha runs (the merged OtpResultHandler's cases 4 and 5).
                            if (error !is CaptchaRequiredException || captchaType == CaptchaType.MANAGED) HideLoadingEffect.sendAction()
                        })
            }
            is ConfirmEvent2 -> {
                // Creates the session for the stored e-mail and referral code, then requests the
                // code; a failure only hides the loader.
                handleRequest(this, event, { (interactor as CaptchaValidationInteractor).authRepository.createAuthSession(email,
                    SourceType.EMAIL, referralCode) }).apply { enabled = false }
                    .launchWithErrorHandler({ RequestOtpEvent.emitEvent() },
                        { updateState { (it as AuthStartOtpState).copy(isLoader = false) } })
            }
            is Action -> {
                // Cancels the session, with no result or error handler of its own.
                handleRequest(this, event, { (interactor as CaptchaValidationInteractor).authRepository.cancelAuthSession() })
                    .apply { enabled = false }
                    .launch()
            }
            is NotificationSettingsViewModel -> {
                // Starts the VPN restriction check; nothing in this branch handles its result.
                handleRequest(this, event, { (interactor as CaptchaValidationInteractor).authRepository.checkVpnRestricted() })
                    .apply { enabled = false }
                    .launch()
            }
        }
    }

    // Counts down to the latest known deadline, refreshing the state once per second.
    fun startSessionTimer(isLoader: Boolean) {
        timerJob?.cancel(null)
        timerJob = scope.launch {
            // The deadline is read once at launch, so later changes to the three times do not move
            // a running countdown.
            val end = maxOf(
                sessionExpireAt, maxOf(sessionCreatedAt, sessionLimitRetryAt)
            )
            // If the deadline has passed, this is negative, the loop is skipped and the text is
            // cleared at once.
            var remaining = end - System.currentTimeMillis()
            // remaining drops by a fixed second instead of being reread from the clock. Example:
            // 2_500 ms shows 2, 1 and 0, then -500 ends the loop.
            while (isActive && remaining >= 0) {
                updateState { (it as AuthStartOtpState).copy(limitTimeText = (remaining / 1_000L).toString(), isLoader = isLoader) }
                delay(1_000)
                remaining -= 1_000
            }
            // A cancel during delay throws, so these closing updates run only when the countdown
            // ends by itself.
            updateState { (it as AuthStartOtpState).copy(limitTimeText = null, isLoader = isLoader) }
            // The countdown over, the code can be entered (when [isLoader] asks for it, as the merged
            // app.auth.otp.OtpStateUpdate's case 3 ticks it) and asked for again.
            updateState { (it as AuthStartOtpState).copy(isOtpEnabled = isLoader && dispatchers.now() > sessionCreatedAt, isResendEnabled = true) }
        }
    }
}
