/*
 * Copies labelled text to the clipboard when invoked, then sends the delegate an event chosen by
 * mode.
 */
package app.transaction.detail

import android.content.ClipData
import android.content.Context
import app.fiat.transaction.CopyDoneSignal
import app.support.copyToClipboard
import app.support.getClipboardManager
import com.jalronex.application.ui.base.events.BaseEvent

class ClipboardCopyAction(
    private val context: Context,
    private val copyLabel: String,
    private val content: String,
    private val delegate: (BaseEvent) -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Mode 0 sends DashboardEvent, which the details view model answers with a copied message;
        // any other mode sends CopyDoneSignal.
        when (mode) {
            0 -> {
                context.copyToClipboard(copyLabel, content)
                delegate(DashboardEvent)
            }
            else -> {
                val clipData = ClipData.newPlainText(copyLabel, content)
                context.getClipboardManager().setPrimaryClip(clipData)
                delegate(CopyDoneSignal)
            }
        }
    }
}
