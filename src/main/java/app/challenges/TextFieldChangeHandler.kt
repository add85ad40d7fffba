/*
 * Handles edits from a text field. It always stores the full TextFieldValue, but reports to
 * onValueChange only when the text itself changed, so cursor or selection moves emit nothing. Kind
 * 0 wraps the text in NicknameTextChangedEvent, and any other kind passes the raw string.
 */
package app.challenges

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldChangeHandler(
    val onValueChange: (Any) -> Unit,
    val valueState: MutableState<TextFieldValue>,
    val textState: MutableState<String>,
    val kind: Int,
) : (TextFieldValue) -> Unit {
    override fun invoke(newTextFieldValueState: TextFieldValue) {
        valueState.value = newTextFieldValueState
        // The comparison must happen before textState is overwritten. For example, "ab" to "abc"
        // reports a change, while moving the cursor in "ab" does not.
        val text = textState.value != newTextFieldValueState.text
        textState.value = newTextFieldValueState.text
        if (text) {
            when (kind) {
                0 -> onValueChange(NicknameTextChangedEvent(newTextFieldValueState.text))
                else -> onValueChange(newTextFieldValueState.text)
            }
        }
    }
}
