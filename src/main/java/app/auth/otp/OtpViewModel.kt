/*
 * Drives a forgot-password OTP screen: handleEvent turns each event into a request, a follow-up
 * event or a state update, starting from a ForgotPasswordOtpState with an empty email and code.
 * Typed input flows through otpInput into state, and once the validator accepts it a
 * VerifyOtpEvent is emitted. initialized limits the automatic forgot-password request to the first
 * ScenarioDataEvent, and canGoBack decides which effect a resend click emits. startCountdown
 * cancels any earlier countdown job before it launches ResendCountdown, which reads
 * resendAvailableAt and cooldownEndsAt from here.
 */
package app.auth.otp

import app.auth.otp.OtpResultHandler as ViewModelErrorHandler
import app.auth.session.PasswordChangeViewModel
import app.dispatchers.AppDispatchers
import app.error3.NullableLongDescription
import app.error3.RequestError
import app.error3.ResponseError
import app.error3.ServerError
import app.error3.ServiceUnavailableError
import app.error3.UnknownError
import app.exchange3.lambda.ExchangeActionMapper
import app.viewmodel5.BaseDecomposeViewModel
import app.state.BaseState
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import com.jalronex.application.ui.base.events.BaseEvent
import app.ui.viewmodel.InputValidator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class OtpViewModel(
    dispatchers: AppDispatchers,
    interactor: PasswordChangeViewModel,
) : BaseDecomposeViewModel(
    dispatchers,
    interactor,
    ForgotPasswordOtpState(timer = null, email = "", otp = "", isOtpEnabled = false, isResendEnabled = false, focusRequested = true),
) {

    var initialized = false
    var canGoBack = false
    var countdownJob: Job? = null

    val otpInput = MutableStateFlow("")
    init {
        // Mirrors every otpInput value into state.otp. The cast requires the state to stay a
        // ForgotPasswordOtpState.
        otpInput.collectLaunch { otp -> updateState { (it as ForgotPasswordOtpState).copy(otp = otp) } }
    }

    var resendAvailableAt = 0L
    var cooldownEndsAt = 0L

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is ScenarioDataEvent -> {
                // Only the first ScenarioDataEvent fires the forgot-password request; every one of
                // them reloads the email.
                if (!initialized) {
                    initialized = true
                    OtpExpiredEffect.emitEvent()
                }
                handleRequest(this, event, { loadEmail() }).apply { enabled = false }.launch()
            }
            is OtpExpiredEffect -> {
                handleRequest(this, event, { sendForgotPassword() }).launchWithErrorHandler(
                    onSuccess = ViewModelErrorHandler(this, 2),
                    onError = ViewModelErrorHandler(this, 3),
                )
            }
            is ResendOtpEffect -> {
                // Handler indices differ per request: each request has its own success and error
                // handlers.
                handleRequest(this, event, { sendForgotPasswordOtp() }).launchWithErrorHandler(
                    onSuccess = ViewModelErrorHandler(this, 0),
                    onError = ViewModelErrorHandler(this, 1),
                )
            }
            is VerifyOtpEvent -> {
                handleRequest(this, event, { it.VerifyOtpCoroutine(this@OtpViewModel, event) }).apply {
                    // Set on the same request before it is launched below.
                    setForceHandleDownstream(
                        ServerError::class,
                        UnknownError::class,
                        NullableLongDescription::class,
                        RequestError::class,
                        ServiceUnavailableError::class,
                        ResponseError::class,
                    )
                    this.launchWithErrorHandler(
                        onSuccess = ViewModelErrorHandler(this@OtpViewModel, 4),
                        onError = ViewModelErrorHandler(this@OtpViewModel, 5),
                    )
                }
            }
            is OtpChangedEvent -> {
                // Stored before validation, so the field also shows partial or invalid input.
                otpInput.value = event.otp
                // Verification and the ExchangeActionMapper(7) update happen only for codes the
                // validator accepts; other input just updates the field.
                if (((interactor as PasswordChangeViewModel).validationManager as InputValidator).validateOtp(event.otp).isValid) {
                    VerifyOtpEvent(event.otp).emitEvent()
                    updateState { ExchangeActionMapper(7)(it) as BaseState }
                }
            }
            is ResendClickedEvent -> {
                if (canGoBack) {
                    OtpExpiredEffect.emitEvent()
                } else {
                    ResendOtpEffect.emitEvent()
                }
            }
            is OtpFocusRequestedEvent -> {
                updateState { ExchangeActionMapper(6)(it) as BaseState }
            }
        }
    }

    /**
     * Cancelling first keeps two countdowns from writing timer state at once. isOtpCountdown
     * becomes the flag that the timer updates use to enable code entry.
     */
    fun startCountdown(isOtpCountdown: Boolean) {
        countdownJob?.cancel()
        countdownJob = scope.launch {
            ResendCountdown(this@OtpViewModel, isOtpCountdown)
        }
    }

    /** OtpResultHandler's name for [canGoBack]: a resend click redoes the whole forgot-password request. */
    var isVerifyInFlight: Boolean
        get() = canGoBack
        set(value) { canGoBack = value }

    /** OtpResultHandler's name for [initialized]: the forgot-password request went out and needs no repeat. */
    var isOtpCalling: Boolean
        get() = initialized
        set(value) { initialized = value }

    /** OtpResultHandler's name for [otpInput], the entered code. */
    val otpDelegate: MutableStateFlow<String>
        get() = otpInput
}
