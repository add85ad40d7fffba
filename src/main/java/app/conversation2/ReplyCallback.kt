/*
 * Sets one of four view-model states built from the stored reply text and the callback argument,
 * with callbackKind choosing the argument type and the state.
 */
package app.conversation2

import app.conversation.model.ConversationItem
import app.conversation.model.ReplyMessage

class ReplyCallback(
    private val replyText: String?,
    private val replyTarget: ConversationViewModel,
    private val callbackKind: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch does nothing when replyText is null, and all branches return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (callbackKind) {
            0 -> {
                val failedMessage = arg as ConversationItem
                if (replyText != null) {
                    replyTarget.setState(NotificationSettingsViewModel(failedMessage, replyText))
                }
                return Unit
            }

            1 -> {
                // The argument must be a boxed Double; an Int or any other number fails the cast.
                val orderId = arg as Double
                if (replyText != null) {
                    replyTarget.setState(LoadMoreMessages(replyText, orderId))
                }
                return Unit
            }

            2 -> {
                val actionText = arg as String
                if (replyText != null) {
                    replyTarget.setState(ComposerText(replyText, actionText))
                }
                return Unit
            }

            else -> {
                // The reply's text, payload3 and metadata go to SendTextMessage in that order,
                // ahead of the stored reply text, and the message is tagged as a quick reply.
                val effect = arg as ReplyMessage
                if (replyText != null) {
                    val messageId = effect.text
                    val message = effect.metadata
                    val action = effect.payload3
                    replyTarget.setState(
                        SendTextMessage(
                            messageId,
                            action,
                            message,
                            replyText,
                            ReplyType.QUICK_REPLY
                        )
                    )
                }
                return Unit
            }
        }
    }
}
