package app.auth.otp

import app.auth.session.PasswordChangeViewModel
import app.dispatchers.AppDispatchers
import app.error3.NullableLongDescription
import app.error3.RequestError
import app.error3.ResponseError
import app.error3.ServerError
import app.error3.ServiceUnavailableError
import app.error3.UnknownError
import app.exchange3.ExchangeActionMapper
import app.viewmodel5.BaseDecomposeViewModel
import app.ui.viewmodel.InputValidator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class OtpViewModel(
    dispatchers: AppDispatchers,
    interactor: PasswordChangeViewModel,
) : BaseDecomposeViewModel<ForgotPasswordOtpState, AsyncEvent, AuthDecomposeEvent>(
    dispatchers = dispatchers,
    interactor = interactor,
    initialState = ForgotPasswordOtpState(null, "", "", false, false, true),
) {

    /**
     * Ensures the first scenario data triggers the OTP request only once.
     */
    var initialized = false
    var canGoBack = false
    var countdownJob: Job? = null

    val otpInput = MutableStateFlow("")
    init {
        // Collection starts at construction, so input set later in handleEvent is seen.
        otpInput.collectLaunch(OtpInputCollector(this, null))
    }

    var resendAvailableAt = 0L
    var cooldownEndsAt = 0L

    override fun handleEvent(event: AsyncEvent) {
        when (event) {
            is ScenarioDataEvent -> {
                // The flag is set before emitting, so a repeated ScenarioDataEvent sends no second
                // request.
                if (!initialized) {
                    initialized = true
                    emitEvent(OtpExpiredEffect)
                }
                // The email reloads on every ScenarioDataEvent, with no loading indicator.
                handleRequest(event, EmailLoader(this, null)).apply { enabled = false }.launch()
            }
            is OtpExpiredEffect -> {
                handleRequest(event, ForgotPasswordRequest(this, null)).launchWithErrorHandler(
                    onVerificationDenied = ViewModelErrorHandler(this, 2),
                    onBadRequest = ViewModelErrorHandler(this, 3),
                )
            }
            is ResendOtpEffect -> {
                // Handler indices differ per request, so denied and bad-request outcomes stay
                // distinct.
                handleRequest(event, ForgotPasswordOtpRequest(this, null)).launchWithErrorHandler(
                    onVerificationDenied = ViewModelErrorHandler(this, 0),
                    onBadRequest = ViewModelErrorHandler(this, 1),
                )
            }
            is VerifyOtpEvent -> {
                handleRequest(event, { VerifyOtpCoroutine(this@OtpViewModel, event) }).apply {
                    // The error types must be set before launch, because launchWithErrorHandler
                    // starts the request.
                    setForceHandleDownstream(
                        ServerError::class,
                        UnknownError::class,
                        NullableLongDescription::class,
                        RequestError::class,
                        ServiceUnavailableError::class,
                        ResponseError::class,
                    )
                    this.launchWithErrorHandler(
                        onVerificationDenied = ViewModelErrorHandler(this@OtpViewModel, 4),
                        onBadRequest = ViewModelErrorHandler(this@OtpViewModel, 5),
                    )
                }
            }
            is OtpChangedEvent -> {
                // Input is stored even when invalid. Verification is emitted only for a valid OTP.
                otpInput.value = event.otp
                if (((interactor as PasswordChangeViewModel).validationManager as InputValidator).validateOtp(event.otp).isValid) {
                    VerifyOtpEvent(event.otp).apply(::emitEvent)
                    ExchangeActionMapper(7).apply(::updateState)
                }
            }
            is BluetoothProbe -> {
                // canGoBack chooses a full request over a plain resend.
                if (canGoBack) {
                    OtpExpiredEffect.apply(::emitEvent)
                } else {
                    ResendOtpEffect.apply(::emitEvent)
                }
            }
            is ImageGatheringInteractor -> {
                ExchangeActionMapper(6).apply(::updateState)
            }
        }
    }

    fun startCountdown(keepAlive: Boolean) {
        // Cancels any running countdown so only one loop writes the timer.
        countdownJob?.cancel()
        countdownJob = scope.launch {
            ResendCountdown(this@OtpViewModel, keepAlive)
        }
    }
}
