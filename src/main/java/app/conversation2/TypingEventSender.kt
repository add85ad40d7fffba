package app.conversation2

import app.support.TypingState
import com.google.crypto.tink.internal.q_2

/**
 * Sends a typing start or stop event for a change in the typing state.
 */
internal class TypingEventSender(
    private val event: TypingState,
    private val eventChannel: q_2
) {
    suspend fun run() {
        // A state of any other type sends nothing, because the when has no else branch.
        eventChannel.d.let { collector ->
            when (event) {
                is ErrorCodes -> {
                    collector.send(TypingStartEvent(event.conversationId))
                }
                is ListProcessor -> {
                    collector.send(TypingStopEvent(event.conversationId))
                }
            }
        }
    }
}
