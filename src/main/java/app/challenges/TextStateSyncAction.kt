/*
 * Copies an outside TextFieldValue into valueState only when its selection or composition differs
 * from the stored one.
 */
package app.challenges

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextStateSyncAction(
    val newValue: TextFieldValue,
    val valueState: MutableState<TextFieldValue>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // A value that differs only in text, with the same selection and composition, is not
        // written.
        if (newValue.selection != valueState.value.selection || newValue.composition != valueState.value.composition) {
            valueState.value = newValue
        }
    }
}
