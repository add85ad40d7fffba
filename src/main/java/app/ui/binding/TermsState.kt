/*
 * Immutable state that the sheet renders: the agreement's header, version and text, plus the
 * accept-button flag.
 */
package app.ui.binding

import androidx.compose.ui.text.AnnotatedString
import app.keyboard.TextResolver
import app.state.BaseState

data class TermsState(
    val title: String,
    val version: String,
    val content: AnnotatedString,
    val caption: TextResolver,
    val isButtonEnabled: Boolean
) : BaseState()
