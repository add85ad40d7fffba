/*
 * Maps image viewer renderings and states using image data and the conversation screen state, and
 * the integer type picks the mapping. Type 0 rebuilds a rendering: it copies the incoming state,
 * runs it through a type-1 instance, then replaces the copied back handler with an
 * ActionDispatcher. Any other type builds an ImageViewerState with file id and type from the data,
 * URL, MIME type and local URI from the input, and the theme's accent color.
 */
package app.conversation2

import app.auth.state.ActionDispatcher
import app.core4.EncryptedPrefsStore
import app.data.ImageViewerData
import app.imageviewer.ImageViewerRendering
import app.imageviewer.ImageViewerState

internal class ImageViewerStateReducer(private val data: ImageViewerData, private val state: ConversationScreenState, private val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val rendering = p1 as ImageViewerRendering

                val builder = EncryptedPrefsStore(13).apply {
                    onBackButtonClicked = rendering.onBackButtonClicked
                    imageViewerState = rendering.state
                    imageViewerState = ImageViewerStateReducer(data = data, state = state, type = 1)(
                        imageViewerState
                    ) as ImageViewerState

                    onBackButtonClicked = ActionDispatcher(3, data = data)
                }

                return ImageViewerRendering(builder)
            }
        }

        val initialState = p1 as ImageViewerState;

        return ImageViewerState(
            data.fileId,
            initialState.imageUrl,
            initialState.mimeType,
            initialState.localUri,
            data.type,
            state.messagingTheme.accentColor,
            if (data.isLicensed) {
                // The authorization token is passed only for licensed data; otherwise the state
                // gets null.
                state.authorizationToken
            } else {
                null
            }
        )
    }
}
