/*
 * Turns a TextCellRendering into a new one for a text message. It copies the rendering into a
 * builder and replaces the state by running a TextCellStateMapper built from this object's
 * message, colours, view and holder. It then installs six click and menu callbacks and builds the
 * result. The colour fields are only forwarded to the mapper, and each callback field is wrapped
 * before it is stored on the builder. MessageAdapterDelegate creates a new instance on every bind,
 * so the captured callbacks always belong to the item being bound.
 */
package app.ui.lambda

import app.actions.LambdaDispatcher
import app.buy.DispatchLambda
import app.flow2.CallbackAdapter
import app.payment.ui.LambdaWrapper
import app.phone.verify.ComposeContentLambda
import app.ui.dispatch.LambdaDispatch
import messagelog.QuickReplyItem
import messaging.internal.UriHandler
import textcell.TextCellRendering
import textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView

class TextCellRenderingUpdater(
    val message: QuickReplyItem,
    val inboundMessageBackgroundColor: Int,
    val failedMessageBackgroundColor: Int,
    val outboundMessageBackgroundColor: Int,
    val inboundMessageTextColor: Int,
    val outboundMessageTextColor: Int,
    val failedMessageTextColor: Int,
    val textCellView: TextCellView,
    val messageViewHolder: MessageViewHolder,
    val actionColor: Int,
    val actionTextColor: Int,
    val disabledActionColor: Int,
    val primaryColor: Int,
    val onPrimaryColor: Int,
    val actionBackgroundColor: Int,
    val highlightColor: Int,
    val selectedColor: Int,
    val disabledColor: Int,
    val onCellClicked: (QuickReplyItem) -> Unit,
    val onRetryClicked: DispatchLambda,
    val uriClickListener: LambdaDispatcher,
    val uriHandler: UriHandler,
    val webViewUriHandler: Action,
    val onCopyText: CallbackAdapter,
    val onSendPostbackMessage: (String, String) -> Unit
) : (TextCellRendering) -> TextCellRendering {

    override fun invoke(textCellRendering: TextCellRendering): TextCellRendering {
        val builder = textCellRendering.toBuilder()
        // The colour arguments are all Ints passed by position, so their order must match
        // TextCellStateMapper's constructor; a swapped pair would still compile but show the wrong
        // colours.
        val stateUpdate = TextCellStateMapper(
            message,
            inboundMessageBackgroundColor,
            failedMessageBackgroundColor,
            outboundMessageBackgroundColor,
            inboundMessageTextColor,
            outboundMessageTextColor,
            failedMessageTextColor,
            textCellView,
            messageViewHolder,
            actionColor,
            actionTextColor,
            disabledActionColor,
            primaryColor,
            onPrimaryColor,
            actionBackgroundColor,
            highlightColor,
            selectedColor,
            disabledColor
        )
        // The cast assumes the builder holds a TextCellState and throws ClassCastException
        // otherwise.
        builder.state = stateUpdate(builder.state as TextCellState)
        builder.apply {
            // The labelled this is needed because, inside apply, the bare name onCellClicked
            // refers to the builder's property, not to this class's field.
            onCellClicked = DispatchLambda(
                message,
                this@TextCellRenderingUpdater.onCellClicked,
                onRetryClicked,
                15
            )
            onCellTextClicked = DispatchLambda(
                message,
                uriClickListener,
                this@TextCellRenderingUpdater.onCellClicked,
                16
            )
            onActionButtonClicked = LambdaDispatch(
                15,
                messageViewHolder,
                uriHandler
            )
            // The web-view and copy menu items get their own handlers, which are separate from the
            // cell and text click handlers above.
            onWebViewMenuItemClicked = ComposeContentLambda(7, webViewUriHandler)
            onCopyTextMenuItemClicked = LambdaDispatcher(
                11,
                onCopyText
            )
            onPostbackButtonClicked = LambdaWrapper(2, onSendPostbackMessage)
        }
        return TextCellRendering(builder)
    }
}
