/*
 * Acts as the error callback of a payment request, so it runs once for each failure of that
 * request. When kind 0 sees a daily or weekly limit error, it starts a card-limit load for that
 * period. That load gets a kind-1 handler of its own, so a failure while loading limits goes to
 * the state rather than back into this branch.
 */
package app.payment2

import app.actions.LambdaDispatcher
import app.callbacks.ResultCallback
import app.error3.JackpotNotActiveException as DailyLimitExceededException
import app.error3.JackpotInsufficientBalanceException as WeeklyLimitExceededException
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import app.state.BaseState

// Kind 0 reacts to card limit errors by loading the limits; any other kind reports the failure to the state.
internal class PaymentErrorHandler(val presenter: PaymentOptionsViewModel, val effects: OptionClickEvent, val techGender: Int) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when(techGender) {
            0 -> presenter.run {
                // Under kind 0, any exception other than these two matches no branch and nothing
                // happens.
                when (e) {
                    is DailyLimitExceededException -> {
                        val request: PaymentRequest = PaymentRequest.DAILY
                        // Throws ClassCastException if the current state is not a ReadyState, and
                        // IllegalArgumentException if it has no buy intent.
                        val intent = requireNotNull((stateHolder.value as ReadyState).buyIntent)
                        handleRequest(this, effects, LoadCardLimitsFunction(request, this))
                            .launchWithErrorHandler(
                                ResultCallback(this, request, intent, 8),
                                PaymentErrorHandler(this, effects, 1))
                    }

                    is WeeklyLimitExceededException -> {
                        // The same steps as the daily case, with the weekly period passed to both
                        // the loader and the result callback.
                        val request: PaymentRequest = PaymentRequest.WEEKLY
                        val intent = requireNotNull((stateHolder.value as ReadyState).buyIntent)
                        handleRequest(this, effects, LoadCardLimitsFunction(request, this))
                            .launchWithErrorHandler(
                                ResultCallback(this, request, intent, 8),
                                PaymentErrorHandler(this, effects, 1))
                    }
                }
            }

            else -> presenter.run {
                // The dispatcher built from kind 4 and the effects is cast to a state reducer and
                // applied through updateState.
                @Suppress("UNCHECKED_CAST")
                updateState(LambdaDispatcher(4, effects) as (BaseState) -> BaseState)
            }
        }
    }
}
