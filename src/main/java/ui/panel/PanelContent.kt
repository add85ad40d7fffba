/*
 * Sheet fragment whose Compose content is a support header without a title. The header's share
 * action opens the support request form, and its close action dismisses the sheet.
 */
package ui.panel

import androidx.compose.runtime.Composable
import app.sheet2.ComposeSheetFragment
import app.support2.SupportScreen
import app.support.request.SupportRequests

class PanelContent() : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        SupportScreen.supportHeader(
            title = null,
            onShareClick = ::onShareClick,
            onClose = ::onCloseClick,
        )
    }

    /** Contact support: the support service's request form. */
    private fun onShareClick() = SupportRequests.openSupportRequest(requireContext())

    private fun onCloseClick() = dismiss()
}
