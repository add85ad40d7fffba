/*
 * Applies view translation responses to semantics nodes and walks a key-value store's entries. For
 * each response, applyTranslations looks up the node with that id and calls the node's
 * text-substitution action with the translated text. forEachEntry passes each key and its value
 * list to a callback.
 */
package app.support

// Library code that R8 merged into VpnDialogHelpers.kt (no project caller): kept verbatim, out of the build.

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import app.compat.TranslationCompat
import app.ui.capture.ContentCaptureHost
import app.ui.semantics.AccessibilityActionEntry
import app.ui.semantics.SemanticsActionKeys
import app.ui.semantics.SemanticsConfigs
import app.ui.semantics.SemanticsNodeEntry
import app.ui.text.AnnotatedText
private fun applyTranslations(
    host: ContentCaptureHost,
    results: LongSparseArray<ViewTranslationResponse>,
) {
    // Each lookup below skips the entry with continue when it yields null, so one missing
    // response, text, node or action never stops the rest.
    for (index in 0 until results.size()) {
        val viewId = results.keyAt(index)
        val response = results.get(viewId) ?: continue
        val translated = TranslationCompat.textValue(response)?.text ?: continue
        // The Long key is narrowed with toInt() before the lookup in the map of current semantics
        // nodes.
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

import app.collections.KeyValueStore
internal fun forEachEntry(
    store: KeyValueStore,
    body: (String, List<String>) -> Unit,
) {
    // Entries reach body in the order that store.entries() yields them.
    for (entry in store.entries()) {
        body(entry.key, entry.value)
    }
}

