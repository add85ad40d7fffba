package app.support

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.collections.KeyValueStore
import app.compat.TranslationCompat
import app.ui.capture.ContentCaptureHost
import app.ui.dialogs.DialogBackground
import app.ui.dialogs.DialogPattern
import app.ui.dialogs.PatternedInfoDialog
import app.ui.semantics.AccessibilityActionEntry
import app.ui.semantics.SemanticsActionKeys
import app.ui.semantics.SemanticsConfigs
import app.ui.semantics.SemanticsNodeEntry
import app.ui.text.AnnotatedText

// The modifier is not applied; the dialog always fills the screen.
@Composable
fun showVpnOffDialog(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onTurnedMyVpnOffClicked: () -> Unit,
) {
    // Only the second button gets a label here. Close is wired to button 1.
    PatternedInfoDialog(
        modifier = Modifier.fillMaxSize(),
        header = stringResource(2131887741),
        text = stringResource(2131887740),
        button2Text = stringResource(2131887738),
        backgroundColor1 = DialogBackground.PINK_AND_PINK,
        pattern = DialogPattern.DIAGONAL_STEPS,
        ratio = 1.32f,
        onButton1Click = onCloseClicked,
        onButton2Click = onTurnedMyVpnOffClicked,
    )
}

/**
 * Hands each translated text to the text-substitution accessibility action of its node. An entry
 * with no response, text, node or action is skipped.
 */
private fun applyTranslations(
    host: ContentCaptureHost,
    results: LongSparseArray<ViewTranslationResponse>,
) {
    for (index in 0 until results.size()) {
        val viewId = results.keyAt(index)
        val response = results.get(viewId) ?: continue
        val translated = TranslationCompat.textValue(response)?.text ?: continue
        // Response keys are long view ids. They are narrowed to Int to look up the semantics node.
        val view = host.currentSemanticsNodes().get(viewId.toInt()) as SemanticsNodeEntry? ?: continue
        val node = view.node ?: continue
        val listener = SemanticsConfigs.getOrNull(node.config, SemanticsActionKeys.textSubstitution)
            as AccessibilityActionEntry? ?: continue
        @Suppress("UNCHECKED_CAST")
        val action = listener.action as Function1<AnnotatedText, Boolean>? ?: continue
        // The Boolean the action returns is ignored.
        action.invoke(AnnotatedText(translated.toString()))
    }
}

internal fun forEachEntry(
    store: KeyValueStore,
    body: (String, List<String>) -> Unit,
) {
    for (entry in store.entries()) {
        body(entry.key, entry.value)
    }
}

/** The VPN dialog as the screens call it, by this file's name. */
object VpnDialogHelpers {
    @Composable
    fun showVpnOffDialog(onDismiss: () -> Unit, onOpenIpCheck: () -> Unit) =
        showVpnOffDialog(onCloseClicked = onDismiss, onTurnedMyVpnOffClicked = onOpenIpCheck)
}
