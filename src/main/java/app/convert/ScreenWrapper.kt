/*
 * Renders one of three Compose layouts chosen by kind. The content and state fields hold different
 * payloads for each kind. The empty-state kind builds close, continue and two support-link
 * callbacks from an ErrorCause and a MainActivity. The sheet kind shows a closable sheet driven by
 * a Compose State. The embedded-view kind, made by the handler constructor, dims the screen and
 * centres a card that hosts an Android view built by EmbeddedViewFactory from this wrapper.
 */
package app.convert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.activity.ErrorHandler
import app.sheet.SheetAction
import app.sheet.SheetController
import app.sheet.SheetState
import app.support.ClosableSheet
import app.support.EmptyStateContent
import app.ui.theme.ComposableContent
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import app.ui.theme.ThemeHost
import app.verification.SuccessHandler
import app.view.EmbeddedViewFactory
import com.jalronex.application.ui.main.MainActivity

class ScreenWrapper(
    val kind: Int,
    val content: Any?,
    val state: Any?
) : ComposableContent {

    @Composable
    override fun render() {
        when (kind) {
            KIND_EMPTY_STATE -> {
                // Here content must be an ErrorCause and state a MainActivity; any other value
                // throws on the cast.
                val errorCause = content as ErrorCause
                val activity = state as MainActivity
                val onClose = remember(activity) { ActivityAction(activity, 4) }
                // These are keyed on both activity and errorCause because SupportLinkAction reads
                // the cause's language to build its URL, so a new cause needs new callbacks.
                val onContactSupport = remember(activity, errorCause) {
                    SupportLinkAction(activity, errorCause, 0)
                }
                val onOpenArticle = remember(activity, errorCause) {
                    SupportLinkAction(activity, errorCause, 1)
                }
                val onContinue = remember(activity) { ActivityAction(activity, 5) }
                EmptyStateContent(
                    title = errorCause.name,
                    body = errorCause.body,
                    onClose,
                    onContactSupport,
                    onOpenArticle,
                    onContinue
                )
            }
            KIND_SHEET -> {
                val controller = content as SheetController
                // The sheet state is read through State.value during composition, so when that
                // State changes, this branch recomposes.
                val sheetState = (state as State<*>).value as SheetState
                val onEvent = remember(controller) { SheetAction(controller, 1) }
                ClosableSheet(null, sheetState, onEvent)
            }
            else -> Box(
                modifier = Modifier
                    .background(DesignTokens.background.copy(alpha = 0.2f))
                    .fillMaxSize()
            ) {
                // A 300dp card with corners rounded at 16 percent, centred over the dimmed
                // full-screen box behind it.
                Box(
                    modifier = Modifier
                        .size(300.dp)
                        .background(
                            ThemeHost.LocalTheme.current.colors.cardBackground,
                            RoundedCornerShape(16)
                        )
                        .align(Alignment.Center)
                ) {
                    // The factory is remembered and keyed on this wrapper, so recomposition hands
                    // AndroidView the same factory instead of building a new one.
                    val factory = remember(this@ScreenWrapper) {
                        EmbeddedViewFactory(0, this@ScreenWrapper)
                    }
                    AndroidView(
                        factory = factory,
                        modifier = Modifier
                            .size(200.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }

    /**
     * This constructor makes the embedded-view kind, which renders through the else branch. It
     * stores the success handler in content and the error handler in state. render does not read
     * them itself and passes the whole wrapper to the factory.
     */
    constructor(
        onSuccess: SuccessHandler,
        onError: ErrorHandler
    ) : this(kind = KIND_EMBEDDED_VIEW, content = onSuccess, state = onError)

    companion object {
        const val KIND_EMPTY_STATE = 0
        const val KIND_SHEET = 1
        const val KIND_EMBEDDED_VIEW = 2
    }
}
