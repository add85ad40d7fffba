/*
 * Polls a conversation's wait-time and queue data and publishes the result as a ConversationEvent
 * state. ActionScheduler.pollingFlow runs retryLoop. retryLoop loads the conversation, maps the
 * response through buildStatus into stateFlow, waits a jittered exponential delay and repeats.
 * Failures go to retryOnError, which either waits and restarts the flow or resets the state to
 * BaseResultScope. startScheduler, pauseScheduler and every new sharedState subscriber push
 * ResetEvent or PauseEvent into eventChannel, which eventFlow collectors read; conversationId must
 * be set before polling starts.
 */
package app.conversation.session

import app.rates.ExponentialBackoff
import app.conversation.event.PauseEvent
import app.conversation.event.ResetEvent
import app.conversation.kit.ConversationKit
import app.core.ErrorHolder
import app.core.ResultHolder
import app.conversation.waittime.BaseResultScope
import app.schedule.ConversationEvent
import app.conversation.waittime.QueueStatus
import app.schedule.ResponseTime
import http.ApiException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ConversationSession(
    private val conversationKit: ConversationKit,
    private val coroutineScope: CoroutineScope,
    private val exponentialBackoffFullJitter: ExponentialBackoff,
) {

    /**
     * Only retryOnError raises this. retryLoop uses it as the backoff exponent, so each error
     * retry also lengthens later polling delays, and retryOnError stops retrying once it reaches
     * maxRetries.
     */
    private var retryCount: Int = 0
    /**
     * Read afresh before every refresh, so assigning it switches the polled conversation on the
     * next iteration. While it is null, retryLoop throws IllegalStateException and
     * emitPendingEvent sends PauseEvent.
     */
    var conversationId: String? = null
    /**
     * Starts as BaseResultScope, the same neutral state that retryOnError restores on errors it
     * does not retry.
     */
    private val stateFlow: MutableStateFlow<ConversationEvent> = MutableStateFlow(BaseResultScope)

    /**
     * Each new collector triggers emitPendingEvent, so subscribing also sends the scheduler a
     * resume or pause signal matching the current state.
     */
    val sharedState: SharedFlow<ConversationEvent> = stateFlow.onSubscription { emitPendingEvent() }

    /**
     * A default Channel() has no buffer, so send suspends until a receiver takes the event; that
     * is why the senders launch in coroutineScope instead of sending inline.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    val scheduler = ActionScheduler(this)

    private suspend fun refreshConversation(conversationId: String) {
        // Rethrowing the error cause lets the retryWhen in pollingFlow pass it to retryOnError.
        when (val result = conversationKit.loadConversation(conversationId)) {
            is ErrorHolder -> throw result.cause
            is ResultHolder -> {
                val response = result.value
                stateFlow.update {
                    buildStatus(
                        response.responseTimeDto?.lower,
                        response.responseTimeDto?.upper,
                        response.queuePosition,
                        response.lowestQueuePosition
                    )
                }
            }
        }
    }

    private fun isEnabled(): Boolean {
        val isWaitTimeFeatureEnabled =
            conversationKit.config.integration.waitTimeConfig.let { it.waitTimeEnabled || it.queuePositionEnabled }
        return isWaitTimeFeatureEnabled
    }

    /**
     * Refreshes the conversation, then keeps refreshing it after a full-jitter
     * backoff delay while the coroutine is active.
     */
    private suspend fun retryLoop() {
        // Returning here completes the flow normally without any request when both features are
        // off.
        if (!isEnabled())
            return

        if (!currentCoroutineContext().isActive)
            return

        // A null ID throws IllegalStateException; retryOnError does not retry that type, so the
        // state is reset and polling ends.
        val firstId = checkNotNull(conversationId) {
            "Conversation ID is null"
        }

        refreshConversation(
            firstId
        )

        while (true) {
            // For example, with base 500, max 30000 and retryCount 0, the cap is 2^1*500 = 1000
            // and the delay is uniform in [0, 1000). With retryCount 5 it would be 64*500 = 32000,
            // capped to 30000. maxDelay must be positive, because Random.nextLong throws on an
            // empty range.
            val maxDelay = min(
                exponentialBackoffFullJitter.maxDelayMillis,
                (2.0.pow(
                    retryCount + 1
                ) * exponentialBackoffFullJitter.baseDelayMillis).toLong()
            )
            // Full jitter: wait a random time below the capped exponential delay.
            delay(Random.nextLong(0L, maxDelay))

            if (!currentCoroutineContext().isActive)
                return
            val currentId = checkNotNull(conversationId) {
                "Conversation ID is null"
            }
            refreshConversation(
                currentId
            )
        }
    }

    fun emitPendingEvent() {
        if (!isEnabled())
            return
        val conversationId = conversationId
        val isWaitTimeFeatureEnabled =
            conversationKit.config.integration.waitTimeConfig.let { it.waitTimeEnabled || it.queuePositionEnabled }
        // True only when a QueueStatus has already been published, meaning there is data to show.
        val isWaitTimePresent: Boolean = stateFlow.value.run {
            when (this) {
                is QueueStatus ->
                    true
                else -> false
            }
        }
        if (isWaitTimePresent && conversationId != null && isWaitTimeFeatureEnabled) {
            coroutineScope.launch { eventChannel.send(ResetEvent) }
        } else {
            coroutineScope.launch { eventChannel.send(PauseEvent) }
        }

    }

    /**
     * Decides whether polling is retried after [error]: rate-limit and server errors are
     * retried after a delay until the retry limit is reached, anything else resets the state.
     */
    private suspend fun retryOnError(error: Throwable): Boolean {
        val conversationId = conversationId

        if (error is ApiException) {
            val retryPolicy = conversationKit.config.restRetryPolicy

            // Only 429 and 500 are retried; other status codes and non-API errors fall through to
            // the reset.
            if (error.statusCode in listOf<Int>(429, 500)
                && retryCount < retryPolicy.maxRetries
            ) {
                // For example, with regular 2, backoffMultiplier 3 and retryCount 1, the delay is
                // 6 seconds (6000 ms); at retryCount 0 it is zero.
                val retryDelay = retryPolicy.regular * retryCount * retryPolicy.backoffMultiplier
                """Retrying in $retryDelay seconds for
                                |conversation ID: $conversationId, retry: $retryCount""".trimMargin()
                val delayMillis = TimeUnit.SECONDS.toMillis(retryDelay)
                delay(delayMillis)
                retryCount++
                return true
            }
        }

        // Returning false makes retryWhen rethrow the error to the collector of pollingFlow.
        stateFlow.update {
            BaseResultScope
        }
        return false
    }

    internal class ActionScheduler(private val conversationSession: ConversationSession) {

        /**
         * The flow is cold, so each collection starts a fresh loop. A retry re-collects it, which
         * begins with an immediate refresh.
         */
        fun pollingFlow(): Flow<Unit> =
            conversationSession.run {
                flow<Unit> { retryLoop() }.retryWhen { cause, _ -> retryOnError(cause) }
            }

        fun startScheduler() {
            conversationSession.run {
                coroutineScope.launch { eventChannel.send(ResetEvent) }
            }
        }

        fun pauseScheduler() {
            conversationSession.run {
                coroutineScope.launch { eventChannel.send(PauseEvent) }
            }
        }
    }

    private fun buildStatus(
        lower: Long?,
        upper: Long?,
        queueLoc: Int?,
        totalQueueLoc: Int?
    ): ConversationEvent {
        val waitTimeFeatureEnabled = conversationKit.config.integration.waitTimeConfig.waitTimeEnabled
        val queuePositionFeatureEnabled = conversationKit.config.integration.waitTimeConfig.queuePositionEnabled

        // Each flag is true when both of its values are null; the checks below return
        // BaseResultScope when every enabled feature lacks data.
        val isWaitDataPresent = lower == null && upper == null
        val isQueueDataPresent = queueLoc == null && totalQueueLoc == null

        if (!waitTimeFeatureEnabled && !queuePositionFeatureEnabled) {
            return BaseResultScope
        }

        if (waitTimeFeatureEnabled && isWaitDataPresent && !queuePositionFeatureEnabled) {
            return BaseResultScope
        }

        if (queuePositionFeatureEnabled && isQueueDataPresent && !waitTimeFeatureEnabled) {
            return BaseResultScope
        }

        if (isWaitDataPresent && isQueueDataPresent) {
            return BaseResultScope
        }

        // Missing bounds become 0. For example, lower 60, upper null and queue 3 of 10, with both
        // features on, gives isWaitTimePresent false, isQueuePresent true and queueLocation 3; a
        // location of null or below 1 becomes 1.
        val responseTime = ResponseTime(lower ?: 0L, upper ?: 0L)
        val isWaitTimePresent = waitTimeFeatureEnabled && lower != null && upper != null
        val isQueueLocationPresent =
            queuePositionFeatureEnabled && queueLoc != null && totalQueueLoc != null
        return QueueStatus(
            isWaitTimePresent = isWaitTimePresent,
            responseTime = responseTime,
            isQueuePresent = isQueueLocationPresent,
            queueLocation = if (queueLoc == null || queueLoc < 1) 1 else queueLoc,
            totalQueueLocation = if (totalQueueLoc == null || totalQueueLoc < 1) 1 else totalQueueLoc
        )
    }
}
