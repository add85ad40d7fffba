/*
 * Runs OTP verification: handleEvent routes each VerificationEvent to state reducers, countdown
 * restarts or further events. DataEvent must come first because it fills sourceUuid and
 * sourceType. Expired sessions are recreated in a coroutine whose outcome returns through
 * ViewModelAction as a RetryEvent or a new ErrorEvent. One PeriodicRefresher at a time counts
 * toward a resend timestamp and feeds showTimeLeft, which rewrites the resend label.
 */
package app.otp

import app.analytics.AnalyticsTracker
import app.error3.LongDescription
import app.error3.LongValueDescription
import app.error3.NetworkError
import app.error3.NullableLongDescription
import app.error3.ServerError
import app.error3.ServiceUnavailableError
import app.error3.SessionExpiredError
import app.error3.UnknownError
import app.keyboard.CountdownTimerBuilder
import app.keyboard.PeriodicRefresher
import app.keyboard.StringResource
import app.mediator.ValidatedAuthUseCase
import app.reducers.SharedStateUpdater
import app.state.BaseState
import app.time.DurationFormatter
import app.timer.TimerTickListener
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.source.SourceType
import feature.otp.lambda.StateUpdater

internal class VerificationViewModel(
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState
) : BaseViewModel(analyticsTracker, initialState) {

    /**
     * Set by DataEvent; it becomes the state's sourceText and the source of a recreated session,
     * or an empty string while still null.
     */
    var sourceUuid: String? = null

    /**
     * Assigned only by DataEvent; reading it earlier, as a SessionExpiredError would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceType: SourceType

    /**
     * Last code typed; ConfirmEvent sends an empty string if no CodeChangedEvent has arrived yet.
     */
    var otpCode: String? = null

    var countdownTimer: PeriodicRefresher? = null

    override fun handleEvent(arg: BaseEvent) {
        val event = arg as VerificationEvent
        if (event is DataEvent) {
            sourceUuid = event.source
            sourceType = event.sourceType
            // Runs after sourceUuid is assigned because the kind-0 reducer copies sourceUuid into
            // sourceText.
            updateState(ViewModelAction(this, 0))
            startCountdown(event.otpResendAt)
            return
        }
        if (event is CodeChangedEvent) {
            otpCode = event.otp

            val isValid = (interactor as ValidatedAuthUseCase).inputValidator
                .validateOtp(event.otp)
                .isValid

            updateState(StateUpdater(isValid, 4))

            if (isValid) {
                dispatchEvent(NavigateBackAction)
            }
            return
        }
        if (event is ExpirationEvent) {
            updateState(SharedStateUpdater(7))
            startCountdown(event.expiresAt)
            return
        }
        if (event is RecreateSessionEvent) {
            val request = launchCoroutine(event) {
                (interactor as ValidatedAuthUseCase).authMediator.createAuthSession(event.source, event.sourceType)
            }
            request.enabled = false
            // On success the kind-2 action emits RetryEvent; on failure the kind-3 action
            // re-enters handleEvent as an ErrorEvent.
            request.launchWithErrorHandler(
                { ViewModelAction(this, 2)(it) },
                { ViewModelAction(this, 3)(it) }
            )
            return
        }
        if (event !is ErrorEvent) {
            if (event !is ConfirmEvent) {
                throw NoWhenBranchMatchedException()
            }
            emitUiEvent(OtpResultEvent(otpCode.orEmpty()))
            return
        }
        val throwable = event.throwable
        // Checks run in this order and the first matching type wins; types carrying a timestamp
        // also restart the countdown toward it.
        if (throwable is LongValueDescription) {
            updateState(ErrorStateReducer(event, 0))
            startCountdown(throwable.value)
            return
        }
        if (throwable is NullableLongDescription) {
            updateState(ErrorStateReducer(event, 1))
            // A null value leaves any running countdown untouched.
            val millis = throwable.value
            if (millis != null) {
                startCountdown(millis.toLong())
            }
            return
        }
        if (throwable is SessionExpiredError) {
            // Needs a prior DataEvent, since sourceType is lateinit.
            dispatchEvent(RecreateSessionEvent(sourceUuid.orEmpty(), sourceType))
            return
        }
        if (throwable is ServiceUnavailableError) {
            updateState(ErrorStateReducer(event, 2))
            return
        }
        if (throwable is ServerError) {
            updateState(ErrorStateReducer(event, 3))
            return
        }
        if (throwable is LongDescription) {
            updateState(ErrorStateReducer(event, 4))
            startCountdown(throwable.value)
            return
        }
        if (throwable is NetworkError) {
            updateState(ErrorStateReducer(event, 5))
            return
        }
        if (throwable is UnknownError) {
            updateState(ErrorStateReducer(event, 6))
            return
        }
        // Any unmatched throwable gets variant 7, which leaves isInputEnabled as it was.
        updateState(ErrorStateReducer(event, 7))
    }

    // Stops any running countdown and starts a new one ending at the given timestamp.
    fun startCountdown(millis: Long) {
        // Stopping means clearing running and removing the pending refreshTask from the handler,
        // so the old timer posts no more ticks.
        val timer = countdownTimer
        if (timer != null && timer.running) {
            timer.running = false
            timer.handler.removeCallbacks(timer.refreshTask)
        }
        // millis is an absolute wall-clock time: for one 65000 ms ahead, timeLeft is 65000 and is
        // shown at once, before the first tick.
        val timeLeft = millis - System.currentTimeMillis()
        showTimeLeft(timeLeft)

        val builder = CountdownTimerBuilder()
        builder.endTime = millis
        builder.onTickStartListener = TimerTickListener(this, timeLeft, 1)
        builder.onTickListener = ViewModelAction(this, 1)
        builder.onTickEndListener = { showTimeLeft(0L) }

        val newTimer = PeriodicRefresher(builder)
        countdownTimer = newTimer
        if (newTimer.running) return
        newTimer.running = true
        newTimer.api?.invoke()
        newTimer.lastRunTime = System.currentTimeMillis()
        // The first refresh runs one second after start; lastRunTime records when api was invoked.
        newTimer.handler.postDelayed(newTimer.refreshTask, 1000)
    }

    fun showTimeLeft(timeLeft: Long) {
        // Zero and negative values, such as a timestamp already passed, both show the resend label
        // without a time.
        if (timeLeft <= 0) {
            updateState(app.exchange3.StateUpdater(StringResource(R.string.otp_action_resend_label), 10))
        } else {
            val formattedTime = DurationFormatter.format(timeLeft)
            updateState(app.exchange3.StateUpdater(StringResource(R.string.otp_action_resend_label_with_time, formattedTime), 11))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so its handler posts no more ticks to a cleared view model.
        val timer = countdownTimer
        if (timer != null && timer.running) {
            timer.running = false
            timer.handler.removeCallbacks(timer.refreshTask)
        }
    }
}
