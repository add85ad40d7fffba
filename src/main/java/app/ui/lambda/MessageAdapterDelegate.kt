/*
 * Binds conversation items that are QuickReplyItem instances into a RecyclerView cell.
 * onCreateViewHolder inflates the cell layout and wraps it in a MessageViewHolder that carries the
 * theme. onBindViewHolder then runs five setup steps in a fixed order. Avatar, label, receipt and
 * spacing are handed to MessageCellBinding, while setupCell rebuilds the message container from
 * scratch with a TextCellView for text or unsupported content. The properties are lateinit, so the
 * host must assign each one before the first create or bind that reads it; reading an unassigned
 * one throws UninitializedPropertyAccessException.
 */
package app.ui.lambda

import adapterdelegates.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.actions.LambdaDispatcher
import app.buy.DispatchLambda
import app.conversation.model.Failed
import app.conversation.model.FileContent
import app.transaction.detail.FormContent
import app.conversation.model.ImageMessage
import app.conversation.model.TextContent
import app.conversation.model.UnsupportedAction
import app.flow2.CallbackAdapter
import app.support2.MessageCellBinding
import messagelog.AvatarMode
import app.conversation.model.ConversationItem
import app.messaging.MessagingTheme
import messagelog.QuickReplyItem
import messaging.internal.UriHandler
import messaging.internal.WebViewUriHandler
import zendesk.ui.android.conversation.textcell.TextCellView

class MessageAdapterDelegate : AdapterDelegate<QuickReplyItem, ConversationItem, MessageViewHolder>() {
    /**
     * Read only in onCreateViewHolder and passed to each new holder. The bind steps use the
     * holder's copy, so assigning a new theme later affects only holders created afterwards.
     */
    lateinit var messagingTheme: MessagingTheme
    /**
     * Used twice for text cells: it is wrapped into the retry handler and also passed unwrapped as
     * the cell click callback.
     */
    lateinit var onFailedMessageClicked: (QuickReplyItem) -> Unit
    lateinit var onUriClicked: UriHandler
    lateinit var onWebViewUriClicked: WebViewUriHandler
    lateinit var onCopyText: (CharSequence?) -> Unit
    /**
     * Passed straight to the rendering updater, while the other callbacks are first wrapped by
     * setupCell.
     */
    lateinit var onSendPostbackMessage: (text: String, payload: String) -> Unit

    /**
     * The choice rests only on the item's runtime type. The surrounding items list is never
     * consulted, so position or neighbours cannot change it.
     */
    override fun isForViewType(item: ConversationItem, items: List<ConversationItem>): Boolean {
        return item is QuickReplyItem
    }

    /**
     * payloads is ignored, so even a partial rebind redoes every step, including rebuilding the
     * message container.
     */
    override fun onBindViewHolder(item: QuickReplyItem, viewHolder: MessageViewHolder, payloads: List<Any>) {
        setupLogoAndName(viewHolder, item)
        setupMessageText(viewHolder, item)
        setupCell(viewHolder, item)
        setupReceipt(viewHolder, item)
        setupSpacing(viewHolder, item)
    }

    private fun setupLogoAndName(holder: MessageViewHolder, item: QuickReplyItem) {
        MessageCellBinding.bindAvatar(
            holder.avatarView,
            item.avatarUrl,
            item.message.content,
            AvatarMode.NORMAL,
            item.direction,
            holder.messagingTheme
        )
    }

    private fun setupMessageText(holder: MessageViewHolder, item: QuickReplyItem) {
        MessageCellBinding.bindLabel(
            holder.textView,
            item.label,
            item.message.content,
            holder.messagingTheme
        )
    }

    /**
     * Holders are recycled, so the container is cleared first; without removeAllViews a reused
     * holder would stack a new TextCellView on top of the previous item's. Content that is neither
     * TextContent nor UnsupportedAction leaves the container empty.
     */
    private fun setupCell(holder: MessageViewHolder, item: QuickReplyItem) {
        val content = item.message.content
        val theme = holder.messagingTheme
        val messageContainer = holder.messageContainer
        messageContainer.removeAllViews()

        if (content is TextContent) {
            // Each bind builds fresh wrappers around the current callbacks and this item. A
            // recycled holder therefore never keeps the handlers of the item it showed before.
            val onRetryClicked = DispatchLambda(
                holder,
                item,
                onFailedMessageClicked,
                14
            )
            val uriClickListener = LambdaDispatcher(
                12,
                onUriClicked
            )
            val copyTextHandler = CallbackAdapter(onCopyText, 18)
            val webViewUriHandler = Action(onWebViewUriClicked, 1)
            val textCellView = TextCellView(messageContainer.context)

            // render receives a function rather than a finished rendering;
            // TextCellRenderingUpdater maps the view's current rendering to the one for this item.
            textCellView.render(
                TextCellRenderingUpdater(
                    message = item,
                    inboundMessageBackgroundColor = theme.inboundMessageColor,
                    failedMessageBackgroundColor = theme.dangerColor,
                    outboundMessageBackgroundColor = theme.outboundMessageColor,
                    inboundMessageTextColor = theme.inboundMessageTextColor,
                    outboundMessageTextColor = theme.outboundMessageTextColor,
                    failedMessageTextColor = theme.onDangerColor,
                    textCellView = textCellView,
                    messageViewHolder = holder,
                    actionColor = theme.inboundMessageColor,
                    actionTextColor = theme.inboundMessageColor,
                    disabledActionColor = theme.inboundMessageColor,
                    primaryColor = theme.primaryColor,
                    onPrimaryColor = theme.onPrimaryColor,
                    actionBackgroundColor = theme.actionBackgroundColor,
                    highlightColor = theme.inboundMessageColor,
                    selectedColor = theme.inboundMessageColor,
                    disabledColor = theme.disabledColor,
                    onCellClicked = onFailedMessageClicked,
                    onRetryClicked = onRetryClicked,
                    uriClickListener = uriClickListener,
                    uriHandler = onUriClicked,
                    webViewUriHandler = webViewUriHandler,
                    onCopyText = copyTextHandler,
                    onSendPostbackMessage = onSendPostbackMessage
                )
            )
            // Alignment depends on both the content and the message direction, and it is applied
            // before the view is attached.
            MessageCellBinding.alignCell(textCellView, content, item.direction, messageContainer)
            messageContainer.addView(textCellView)
        } else if (content is UnsupportedAction) {
            // Unsupported content gets a bare cell with no click or menu callbacks.
            // TextCellBindingFunction in mode 0 swaps the text for a fixed string and applies the
            // danger colours.
            val textCellView = TextCellView(messageContainer.context)
            textCellView.render(
                TextCellBindingFunction(
                    textCellView = textCellView,
                    backgroundColor = theme.dangerColor,
                    textColor = theme.onDangerColor,
                    message = item,
                    renderingType = 0
                )
            )
            MessageCellBinding.alignCell(textCellView, content, item.direction, messageContainer)
            messageContainer.addView(textCellView)
        }
    }

    private fun setupReceipt(holder: MessageViewHolder, item: QuickReplyItem) {
        val content = item.message.content
        // The fifth argument is true for text, file, image, form or unsupported content, and also
        // whenever item.message.status is Failed, whatever the content. The sixth is true only for
        // unsupported content. For example, an ImageMessage that is not failed gives true and
        // false. The status passed on is item.status, not the message's own status.
        MessageCellBinding.bindReceipt(
            holder.receiptView,
            item.receipt,
            item.direction,
            item.status,
            content is TextContent || content is FileContent || content is ImageMessage || content is FormContent || content is UnsupportedAction || item.message.status is Failed,
            content is UnsupportedAction,
            content,
            holder.messagingTheme
        )
    }

    /**
     * Spacing is applied to the whole item view, not just the message container.
     */
    private fun setupSpacing(holder: MessageViewHolder, item: QuickReplyItem) {
        MessageCellBinding.applySpacing(
            holder.itemView,
            item.spacing
        )
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The holder captures the
     * theme as it is at creation time.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.zui_cell_message,
            parent,
            false
        )
        return MessageViewHolder(view, messagingTheme)
    }
}
