/*
 * Computes the state of a text message cell from a QuickReplyItem and theme colours, returning a
 * copy of the incoming state with every listed field replaced. Text and alt text come from
 * TextContent and fall back to empty and null. Background and text colours follow the message
 * direction and status, and the drawable follows the item's shape and direction. Message actions
 * come from MessageCellBinding, and the contextual menu always holds exactly one copy option.
 */
package app.ui.lambda

import app.conversation.model.AuthorSubtype
import app.conversation.model.DownloadFailed
import app.conversation.model.Downloading
import app.conversation.model.Failed
import app.conversation.model.PendingStatus
import app.conversation.model.SentStatus
import app.conversation.model.TextContent
import app.support.ColorUtil
import app.support2.MessageCellBinding
import app.ui.click.ContextualMenuOption
import conversation.MessageDirection
import messagelog.QuickReplyItem
import textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView

class TextCellStateMapper(
    val message: QuickReplyItem,
    val inboundMessageBackgroundColor: Int,
    val failedMessageBackgroundColor: Int,
    val outboundMessageBackgroundColor: Int,
    val inboundMessageTextColor: Int,
    val outboundMessageTextColor: Int,
    val failedMessageTextColor: Int,
    val textCellView: TextCellView,
    val itemViewHolder: MessageViewHolder,
    val actionColor: Int,
    val actionTextColor: Int,
    val disabledActionColor: Int,
    val primaryColor: Int,
    val onPrimaryColor: Int,
    val actionBackgroundColor: Int,
    val highlightColor: Int,
    val selectedColor: Int,
    val disabledColor: Int
) : (TextCellState) -> TextCellState {

    override fun invoke(updateState: TextCellState): TextCellState {
        val messageData = message.message
        val status = message.status
        val direction = message.direction
        val messageContent = messageData.content

        val content: TextContent?
        content = if (messageContent is TextContent) messageContent else null

        // For any content other than text, the text becomes the empty string and altText becomes
        // null, so the cell shows blank instead of failing.
        val text = content?.text.orEmpty()
        val altText = content?.altText
        // True when the author's subtypes include AI; this is passed on as a flag in the state.
        val isFromZendeskAi = messageData.author.subtypes.contains(AuthorSubtype.AI)

        // Direction is checked before status. An inbound message with Failed status still gets the
        // inbound colour; only outbound failures use the failed colour.
        val backgroundColor = if (direction == MessageDirection.INBOUND) {
            inboundMessageBackgroundColor
        } else if (status is Failed) {
            failedMessageBackgroundColor
        } else {
            outboundMessageBackgroundColor
        }

        // For outbound messages, pending shows the outbound text colour at 0.66 alpha, sent or
        // downloading shows it unchanged, and failed or download-failed uses the failed text
        // colour.
        val textColor = if (direction == MessageDirection.INBOUND) {
            inboundMessageTextColor
        } else {
            when (status) {
                is PendingStatus -> ColorUtil.withAlpha(0.66f, outboundMessageTextColor)
                is SentStatus, is Downloading -> outboundMessageTextColor
                is Failed, is DownloadFailed -> failedMessageTextColor
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val backgroundDrawable = MessageCellBinding.cellBackground(message.shape, direction)
        val context = textCellView.context
        val messageActions = MessageCellBinding.buildActions(message.message.content, context)

        // Built fresh on each call, so the menu always holds exactly one option, whatever the
        // incoming state held.
        val actions = ArrayList<ContextualMenuOption>()
        actions.add(ContextualMenuOption(context.getString(R.string.zui_text_cell_copy_action_description)))

        // Arguments are positional, so this relies on TextCellState.copy declaring its parameters
        // in this order; if that order changed, same-typed Int colours would be silently mixed up.
        return updateState.copy(
            text,
            altText,
            messageActions,
            actions,
            isFromZendeskAi,
            actionColor,
            actionTextColor,
            disabledActionColor,
            backgroundColor,
            textColor,
            backgroundDrawable,
            primaryColor,
            onPrimaryColor,
            actionBackgroundColor,
            highlightColor,
            selectedColor,
            disabledColor
        )
    }
}
