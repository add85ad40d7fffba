/*
 * Routes one two-argument call to a single bound receiver, chosen by the integer kind fixed at
 * construction. Kinds 0–2, 6, 8 and any unlisted kind call the receiver as a one-argument function
 * with p1 and return Unit. Kind 3 reads a sample rate from a settings event and may start a job.
 * Kinds 4, 5 and 7 treat p2 as a coroutine continuation and return the callee's result, so
 * COROUTINE_SUSPENDED can reach the caller.
 */
package app.config

import app.cardcvv.PaymentSession2
import app.challenges.FetchChallengesContinuation
import app.coroutine.CoroutineBuilders
import app.ui.util.BalanceTypeAValue
import app.kyc2.BestExecutionToggleEvent
import agreements.ConsentEvent
import app.events.StartJob
import app.json.JsonPrimitiveParser
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import app.tracking.TradeEvent
import com.garvatro.components.interfaces.model.PayRequestPayload
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Dispatches to the bound receiver selected by [kind]. */
class BoundCallbackAdapter(
    private val kind: Int,
    private val receiver: Any?,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts in each branch throw ClassCastException if the receiver or arguments do not
        // match the kind.
        when (kind) {
            0 -> {
                (receiver as (TradeEvent) -> Unit)(p1 as TradeEvent)
                return Unit
            }
            1 -> {
                (receiver as (TradeEvent) -> Unit)(p1 as TradeEvent)
                return Unit
            }
            2 -> {
                (receiver as (TradeEvent) -> Unit)(p1 as TradeEvent)
                return Unit
            }
            3 -> {
                // With no settings on the event, nothing changes and the stored rate is kept.
                val plain = (p1 as BestExecutionToggleEvent).settings ?: return Unit
                // A settings object without a "sampleRate" key leaves the previous rate in place.
                val element = plain.e["sampleRate"] ?: return Unit
                val raw = JsonPrimitiveParser.toPrimitive(element).content
                val sampleRate = raw.toDouble()
                BalanceTypeAValue.sampleRate = sampleRate
                // Start happens at most once; a rate of exactly 0.0 leaves started false, so a
                // later non-zero rate can still start it.
                if (!BalanceTypeAValue.started && sampleRate != 0.0) {
                    BalanceTypeAValue.started = true
                    // Sessions outside the sample rate drop what was queued so far.
                    if (Math.random() > BalanceTypeAValue.sampleRate) {
                        BalanceTypeAValue.queue.clear()
                        // The size counter is reset together with the queue so the two stay
                        // consistent.
                        BalanceTypeAValue.queueSize = 0
                    }
                    // The job is launched whether or not the queue was dropped.
                    CoroutineBuilders.launchJob(BalanceTypeAValue.scope, BalanceTypeAValue.dispatcher, null, StartJob(2, null), 2)
                }
                return Unit
            }
            4 -> {
                val obj = p1 as ConsentEvent
                val receiverObj = receiver as FetchChallengesContinuation
                // The continuation is passed through, so a suspension marker from onConsent is
                // returned unchanged.
                return receiverObj.onConsent(obj, p2 as kotlin.coroutines.Continuation<Any?>)
            }
            5 -> {
                val obj = p1 as BestExecutionToggleEvent
                val receiverObj = receiver as FetchChallengesContinuation
                return receiverObj.onToggle(obj, p2 as kotlin.coroutines.Continuation<Any?>)
            }
            6 -> {
                (receiver as (Any?) -> Unit)(p1)
                return Unit
            }
            7 -> {
                val obj = p1 as PayRequestPayload.RememberMe
                val receiverObj = receiver as PaymentSession2
                // The PaymentSession block runs on the receiver's io dispatcher.
                val result = CoroutineBuilders.switchContext(
                    receiverObj.dispatchers.io,
                    PaymentSession(receiverObj, obj, null),
                    p2 as kotlin.coroutines.Continuation<Any?>,
                )
                // Completes with Unit unless the context switch suspended.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            8 -> {
                (receiver as (Any?) -> Unit)(p1)
                return Unit
            }
            else -> {
                (receiver as (Any?) -> Unit)(p1)
                return Unit
            }
        }
    }
}
