/*
 * Collects every event from the hub's EventHub flow, forwarding each through an
 * EventForwardingCollector, until the flow completes or collection is cancelled.
 */
package app.conversation2

import collectors.EventForwardingCollector
import com.google.crypto.tink.internal.q_2
import events.EventHub
import kotlinx.coroutines.CoroutineScope

class FlowForwarder(
    val hub: q_2,
    val channelId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        (hub.a as EventHub).events
            .collect(
                EventForwardingCollector(8, hub, channelId),
            )
    }
}
