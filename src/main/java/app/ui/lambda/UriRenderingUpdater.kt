/*
 * Points an image cell at a URL and tints it using one class in two modes, chosen by
 * renderingType. Mode 0 wraps an ImageCellRendering's state in a StateBuilder, runs a mode-1
 * instance on it and builds a new rendering. Mode 1 copies the state with the URI parsed from url
 * and the tint set to the inbound text colour of composeDelegate's theme.
 */
package app.ui.lambda

import android.net.Uri
import common.StateBuilder
import imagecell.ImageCellRendering
import imagecell.ImageCellState

class UriRenderingUpdater(
    val url: String,
    val composeDelegate: ComposeDelegate,
    val renderingType: Int
) : (Any) -> Any {

    // Type 0 updates a rendering, any other type updates its state.
    override fun invoke(updater: Any): Any {
        return when (renderingType) {
            0 -> {
                val rendering = updater as ImageCellRendering
                val builder = StateBuilder(9)
                builder.state = rendering.state
                val stateUpdate = UriRenderingUpdater(url, composeDelegate, 1)
                builder.state = stateUpdate(builder.state as ImageCellState)
                ImageCellRendering(builder)
            }

            else -> {
                val state = updater as ImageCellState
                // Only the URI and tint change; the other fields of the incoming state are kept.
                state.copy(
                    uri = Uri.parse(url),
                    tintColor = composeDelegate.messagingTheme.inboundMessageTextColor
                )
            }
        }
    }
}
