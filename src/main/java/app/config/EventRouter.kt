/*
 * Turns tracking events into analytics records on one AnalyticsChannel, selected by kind. Kind 0
 * maps exchange events to order events, kind 1 maps channel events to channel events, and any
 * other kind discards a ClearEvent's key.
 */
package app.config

import app.analytics.ChannelAnalyticsEvent
import app.analytics.OrderAnalyticsEvent
import app.tracking.ChannelEvent
import app.tracking.ClearEvent
import app.tracking.ExchangeEvent

class EventRouter(
    private val target: AnalyticsChannel,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val payload = when (kind) {
            0 -> {
                val event = p1 as ExchangeEvent
                OrderAnalyticsEvent(event.source, event.name, event.payload)
            }

            1 -> {
                val event = p1 as ChannelEvent
                // The map cast is unchecked, so non-String entries surface only when read.
                ChannelAnalyticsEvent(event.source, event.name, event.properties as Map<String, String>)
            }

            else -> {
                // Returns early, so this call runs without the lock used for recording.
                target.discard(
                    (p1 as ClearEvent).key,
                )
                return
            }
        }
        // Recording holds the target's monitor so concurrent routers don't interleave records.
        synchronized(target) { target.record(payload) }
    }
}
