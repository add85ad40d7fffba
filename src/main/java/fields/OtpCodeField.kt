package fields

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import app.ui.fields2.OtpFieldContent

/**
 * A one-time code field: [cellCount] digit cells (with [cellCountBefore] / [cellCountAfter]
 * placeholder cells around them) over a hidden text field that takes digits only, up to
 * [cellCount] of them; [focusRequester] moves focus into it.
 */
@Composable
fun OtpCodeField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    cellCount: Int,
    cellCountBefore: Int,
    cellCountAfter: Int,
    enabled: Boolean,
    focusRequester: FocusRequester,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    BasicTextField(
        value = value,
        onValueChange = { text ->
            val code = text.filter(Char::isDigit).take(cellCount)
            if (code != value) onValueChange(code)
        },
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = { innerTextField ->
            // The cells are dimmed while the field is disabled.
            OtpFieldContent(!enabled, cellCountBefore, cellCount, cellCountAfter, value, focusRequester, keyboardController, innerTextField)
        },
    )
}
