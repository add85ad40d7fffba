package ui.panel

import androidx.compose.runtime.Composable
import app.sheet2.ComposeSheetFragment
import app.support2.SupportScreen

/**
 * Share and close are routed to this fragment's own handlers, and the header gets no title.
 */
class PanelContent() : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        SupportScreen.supportHeader(
            title = null,
            onShareClick = ::onShareClick,
            onClose = ::onCloseClick,
        )
    }
}
