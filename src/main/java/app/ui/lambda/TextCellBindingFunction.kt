/*
 * Builds the look of a cell for unsupported content using one class in two modes, chosen by
 * renderingType. Mode 0 takes a TextCellRendering, creates a mode-1 instance with the same fields
 * and runs it on the rendering's state. Mode 1 replaces the message text with a localized string
 * and sets the given background colour. It also sets a half-opacity text colour and a background
 * drawable based on the shape and direction.
 */
package app.ui.lambda

import app.support.ColorUtil
import app.support2.MessageCellBinding
import messagelog.QuickReplyItem
import textcell.TextCellRendering
import textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView

class TextCellBindingFunction(
    val textCellView: TextCellView,
    val backgroundColor: Int,
    val textColor: Int,
    val message: QuickReplyItem,
    val renderingType: Int
) : (Any) -> Any {

    // Type 0 updates a rendering, any other type updates its state.
    override fun invoke(updater: Any): Any {
        return when (renderingType) {
            0 -> {
                val textCellRendering = updater as TextCellRendering
                val builder = textCellRendering.toBuilder()
                val stateUpdate = TextCellBindingFunction(textCellView, backgroundColor, textColor, message, 1)
                // The casts assume the builder's state is a TextCellState; any other type throws
                // ClassCastException.
                builder.state = stateUpdate(builder.state as TextCellState) as TextCellState
                TextCellRendering(builder)
            }

            else -> {
                val state = updater as TextCellState
                val unsupportedActionString = textCellView.context.getString(R.string.zma_unsupported_action)

                // Only these four fields change; every other field of the incoming state is kept
                // as it was.
                state.copy(
                    messageText = unsupportedActionString,
                    backgroundColor = backgroundColor,
                    textColor = ColorUtil.withAlpha(0.5f, textColor),
                    backgroundDrawable = MessageCellBinding.cellBackground(
                        message.shape,
                        message.direction
                    )
                )
            }
        }
    }
}
