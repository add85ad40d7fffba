package app.ui.fields2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * A one-line text field of the sign-in screens: [value] with its [hint] as label, [error] below it
 * when there is one; each edit goes to [onValueChange], the keyboard's done action to [onDone].
 * [focusRequester], when given, lets the screen move the focus into the field.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    error: String? = null,
    focusRequester: FocusRequester? = null,
) {
    val fieldModifier = modifier.fillMaxWidth().let { m -> focusRequester?.let { m.focusRequester(it) } ?: m }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        label = { Text(hint) },
        isError = error != null,
        supportingText = error?.let { message -> { Text(message) } },
        singleLine = true,
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}
