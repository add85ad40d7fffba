/*
 * Packs several suspend bodies into one function object, choosing the body from kind and casting
 * receiver to the type that body needs; a receiver of the wrong type throws ClassCastException.
 * Kinds 0 to 5 collect a view-model store flow into a StateCollector and suspend until that
 * collection ends. Kind 7 builds an expiry pipeline that reuses kind 6 as its mapLatest transform,
 * kind 8 initialises a risk manager, kind 9 runs a stored block, and any other kind tokenizes a
 * component. Only kind 6 reads input.
 */
package app.flow2

import app.challenge.ChallengeRepository
import app.collect.CollectorWrapper
import app.velvelor.StateCollector
import app.rememberme4.RememberMeError
import app.error.RememberMeErrorCode
import app.events.EventsViewModel
import app.fields.FieldsViewModel
import app.form.FormViewModel
import app.input.InputViewModel
import app.logging.EventLogger
import app.otp.OtpViewModel
import app.core4.RiskManager
import app.payment.ui.SelectionViewModel
import app.values.ValuesViewModel
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Coroutine body selected by [kind], working on [receiver].
 * Kind 6 maps a challenge response to an OTP expiry error once the challenge has expired.
 */
internal class RememberMeContinuation(
    val kind: Int,
    val receiver: Any?
) : suspend (Any?) -> Any? {

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = receiver as FieldsViewModel
                viewModel.store.fieldState.collect(StateCollector(2, viewModel))
            }
            1 -> {
                val viewModel = receiver as InputViewModel
                viewModel.store.inputState.collect(StateCollector(3, viewModel))
            }
            2 -> {
                val viewModel = receiver as FormViewModel
                viewModel.store.formState.collect(StateCollector(4, viewModel))
            }
            3 -> {
                val viewModel = receiver as EventsViewModel
                viewModel.store.events.collect(StateCollector(5, viewModel))
            }
            4 -> {
                val viewModel = receiver as ValuesViewModel
                // This is the only branch that wraps its StateCollector in a CollectorWrapper
                // before collecting.
                viewModel.store.values.collect(CollectorWrapper(StateCollector(6, viewModel), 28))
            }
            5 -> {
                val viewModel = receiver as SelectionViewModel
                viewModel.store.selection.collect(StateCollector(7, viewModel))
            }
            6 -> {
                val response = input as CreateChallengeResponse
                // If either lookup yields null, the branch returns null, and the filterNotNull
                // after mapLatest in kind 7 drops it, so no error is emitted for that response.
                val expiresAt = xq.j_2.a(response.b).a()
                val remainingMillis = if (expiresAt != null) {
                    xq.c_2.d(expiresAt.b(xq.i_2.a.d()))
                } else {
                    null
                }
                if (remainingMillis == null) {
                    return null
                }
                // Wait until the challenge expires before reporting it.
                if (remainingMillis > 0L) {
                    delay(remainingMillis)
                }
                // Reached after the delay, or at once when remainingMillis is zero or negative:
                // for example, -500 returns immediately, while 3000 suspends about three seconds
                // first.
                RememberMeError(RememberMeErrorCode.OTP_EXPIRED)
            }
            7 -> {
                val viewModel = receiver as OtpViewModel
                val challengeResponse = (viewModel.challengeRepository as ChallengeRepository).challengeResponse
                // distinctUntilChanged keeps an equal response from restarting the wait. mapLatest
                // cancels a pending delay when a new response arrives, so only the latest
                // challenge can produce OTP_EXPIRED. flowOn moves the upstream, including that
                // delay, onto the view model's dispatcher, while collection stays in the caller's
                // context.
                challengeResponse
                    .filterNotNull()
                    .distinctUntilChanged()
                    .mapLatest(RememberMeContinuation(6, null))
                    .filterNotNull()
                    .flowOn(viewModel.dispatcher)
                    .collect(StateCollector(12, viewModel))
                Unit
            }
            8 -> {
                val riskManager = receiver as RiskManager
                // initialise returns a Result, so a failure is logged with its stack trace rather
                // than thrown, and risk is assigned only on success.
                val result = riskManager.initialise()
                result.onSuccess { riskManager.risk = it }
                result.exceptionOrNull()?.let { error ->
                    (riskManager.logger as EventLogger).logEvent(
                        "integration_error",
                        "RISK_SDK_INITIALISATION_FAILED",
                        "Risk SDK initialisation failed",
                        error.stackTraceToString()
                    )
                }
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val block = receiver as suspend () -> Any?
                block()
                // The block's own return value is discarded and this branch always yields Unit.
                Unit
            }
            else -> {
                (receiver as TokenizableComponent).tokenize()
            }
        }
    }
}
