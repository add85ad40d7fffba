package app.otp

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The OTP cells' text toolbar: the system toolbar ([textToolbar]) whose paste hands the
 * clipboard's digits (at most one per cell) to [pasteOTPCode] instead of typing them into the one
 * focused cell, then moves the focus to the cell after the pasted code (the last cell when it is
 * full).
 */
@Suppress("DEPRECATION")
class OtpTextToolbar(
    private val textToolbar: TextToolbar,
    private val scope: CoroutineScope,
    private val clipboardManager: ClipboardManager,
    private val pasteOTPCode: (String) -> Unit,
    private val focusRequesters: List<FocusRequester>,
) : TextToolbar {

    override val status: TextToolbarStatus
        get() = textToolbar.status

    override fun hide() = textToolbar.hide()

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {
        textToolbar.showMenu(rect, onCopyRequested, onPasteRequested?.let { { paste() } }, onCutRequested, onSelectAllRequested)
    }

    private fun paste() {
        val code = clipboardManager.getText()?.text.orEmpty().filter { it.isDigit() }.take(focusRequesters.size)
        if (code.isEmpty()) return
        scope.launch {
            pasteOTPCode(code)
            focusRequesters.getOrNull(minOf(code.length, focusRequesters.size - 1))?.requestFocus()
        }
    }
}
