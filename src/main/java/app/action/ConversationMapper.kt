/*
 * Maps a message send result into conversation updates: mode 0 turns one Message into a
 * MessageUpdated for the result's conversation id, and any other mode adds events to an
 * EventMapping, reusing a mode-0 instance for the message step.
 */
package app.action

import actions.IndexedAction
import kit.Failure
import app.core.MessageUpdated
import kit.Success
import mappers.IndexedMapper
import model.Message

// Mode 0 turns a message into a MessageUpdated; any other mode fills an EventMapping.
class ConversationMapper(
    val sendResult: MessageSendResult,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val message = p1 as Message
                return MessageUpdated(message, sendResult.conversationId)
            }
            else -> {
                val events = p1 as EventMapping
                val state = sendResult
                val message = when (val result = state.result) {
                    is Success -> result.value as Message
                    is Failure -> {
                        // On Failure, the IndexedAction is added before the message event, and the
                        // update carries the original message because the Failure holds no Message
                        // to use.
                        events.add(IndexedAction(26, state))
                        state.originalMessage
                    }
                }
                events.addMapped(ConversationMapper(state, 0), message)
                val conversation = state.conversation
                // The conversation event is always added last, after any failure action and the
                // message update.
                events.addMapped(IndexedMapper(11), conversation)
                return Unit
            }
        }
    }
}
