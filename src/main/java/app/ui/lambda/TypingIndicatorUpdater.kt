/*
 * Gives a typing indicator the inbound theme colours using one class in two modes, chosen by
 * renderingType. Mode 0 takes a TypingIndicatorRendering, places its state in a StateBuilder, runs
 * a mode-1 instance on that state and builds a new rendering. Mode 1 copies the state, taking the
 * dot colour from the inbound text colour and the background from the inbound message colour, so
 * the indicator matches inbound bubbles.
 */
package app.ui.lambda

import common.StateBuilder
import app.messaging.MessagingTheme
import typingindicator.TypingIndicatorRendering
import zendesk.ui.android.conversation.typingindicator.TypingIndicatorState

class TypingIndicatorUpdater(
    val messagingTheme: MessagingTheme,
    val renderingType: Int
) : (Any) -> Any {

    // Type 0 updates a rendering, any other type updates its state.
    override fun invoke(updater: Any): Any {
        return when (renderingType) {
            0 -> {
                val typingIndicatorCellRendering = updater as TypingIndicatorRendering
                val builder = StateBuilder(28)
                builder.state = typingIndicatorCellRendering.state
                val stateUpdate = TypingIndicatorUpdater(messagingTheme, 1)
                // The cast assumes the rendering's state is a TypingIndicatorState; any other type
                // throws ClassCastException.
                builder.state = stateUpdate(builder.state as TypingIndicatorState)
                TypingIndicatorRendering(builder)
            }

            else -> {
                val state = updater as TypingIndicatorState
                state.copy(
                    dotColor = messagingTheme.inboundMessageTextColor,
                    backgroundColor = messagingTheme.inboundMessageColor
                )
            }
        }
    }
}
