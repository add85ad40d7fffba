package app.otp

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The OTP cells' text toolbar: the platform [textToolbar] with its paste action replaced, so a
 * pasted code goes to [pasteOTPCode] as a whole (not into the one cell) and the focus moves to the
 * last cell the code fills.
 */
class OtpTextToolbar(
    private val textToolbar: TextToolbar,
    private val scope: CoroutineScope,
    private val clipboardManager: ClipboardManager,
    private val pasteOTPCode: (String) -> Unit,
    private val focusRequesters: List<FocusRequester>,
) : TextToolbar {

    override val status: TextToolbarStatus get() = textToolbar.status

    override fun hide() = textToolbar.hide()

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {
        val onPaste = onPasteRequested?.let { { pasteCode() } }
        textToolbar.showMenu(rect, onCopyRequested, onPaste, onCutRequested, onSelectAllRequested)
    }

    private fun pasteCode() {
        val code = clipboardManager.getText()?.text.orEmpty()
        if (code.isEmpty()) return
        scope.launch {
            pasteOTPCode(code)
            focusRequesters.getOrNull(minOf(code.length, focusRequesters.size) - 1)?.requestFocus()
        }
    }
}
