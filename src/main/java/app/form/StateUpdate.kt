/*
 * Function object that builds chat-side state marking a form field as failed, using the field
 * label and the controller's current danger colour.
 */
package app.form

import app.chat.ChatState
import app.chat.MessagePosition
import app.chat.MessageState
import app.media.adapter.WrapperAdapter

// Kind 0 builds the chat state; any other kind builds the failed inbound message for it.
 internal class StateUpdate(
    private val label: String,
    private val owner: FieldController,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(state: Any): Any =
        when (kind) {
            0 -> {
                val builder = WrapperAdapter<MessageState>()
                val stateUpdate = StateUpdate(label, owner, 1)
                // Kind 0 wraps the output of a kind-1 instance, so the payload's border and text
                // colour are both onDangerColor and its position is INBOUND_FAILED.
                builder.payload = stateUpdate(builder.payload) as MessageState
                ChatState(builder)
            }
            else ->
                MessageState().copy(
                    label = label
                ).copy(
                    borderColor = owner.stateHolder.state.onDangerColor
                ).copy(
                    textColor = owner.stateHolder.state.onDangerColor
                ).copy(
                    messageReceiptPosition = MessagePosition.INBOUND_FAILED
                )
        }
}
