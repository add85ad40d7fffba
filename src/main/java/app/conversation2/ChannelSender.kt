/*
 * Sends one RefreshSignal into the owner's event channel, suspending until the channel accepts it.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope

class ChannelSender(val owner: FlowOwner) {
    suspend fun run(scope: CoroutineScope) {
        owner.eventChannel.send(RefreshSignal)
    }
}
