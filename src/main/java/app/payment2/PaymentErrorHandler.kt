package app.payment2

import app.actions.CapturedAction
import app.callbacks.ResultCallback
import app.limits.DailyLimitExceededException
import app.limits.WeeklyLimitExceededException
import app.viewmodel.BaseViewModel

// Kind 0 reacts to card limit errors by loading the limits; any other kind reports the failure to the state.
class PaymentErrorHandler(val presenter: PaymentOptionsViewModel, val effects: PaymentOptionEvent, val techGender: Int) :
    (Throwable) -> Unit {
    /**
     * Kind 0 handles only daily and weekly limit exceptions and drops any other throwable. Other
     * kinds always report to state.
     */
    override fun invoke(e: Throwable) {
        when(techGender) {
            0 -> presenter.run {
                when (e) {
                    is DailyLimitExceededException -> {
                        val request: PaymentRequest = PaymentRequest.DAILY
                        // The state must be a ReadyState with a buyIntent. Otherwise the cast or
                        // requireNotNull throws.
                        val intent = requireNotNull((state.value as ReadyState).buyIntent)
                        // A failed limit load goes to a kind 1 handler, which only updates state,
                        // so errors never trigger another load.
                        BaseViewModel.launch(this, effects, LoadCardLimitsFunction(request, this, null), 3)
                            .subscribe(
                                ResultCallback(this, request, intent, 8),
                                PaymentErrorHandler(this, effects, 1))
                    }

                    is WeeklyLimitExceededException -> {
                        val request: PaymentRequest = PaymentRequest.WEEKLY
                        val intent = requireNotNull((state.value as ReadyState).buyIntent)
                        BaseViewModel.launch(this, effects, LoadCardLimitsFunction(request, this, null), 3)
                            .subscribe(
                                ResultCallback(this, request, intent, 8),
                                PaymentErrorHandler(this, effects, 1))
                    }
                }
            }

            else -> presenter.run {
                updateState(CapturedAction(4, effects))
            }
        }
    }
}
