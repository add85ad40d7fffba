/*
 * Lays out a phone number input in one row: an optional calling-code prefix, then a single-line
 * text field. The text the caller holds stays unformatted. The mask formatter only changes how
 * that text is drawn, and edits go straight back through onValueChange. The keyboard shows a
 * search key, and pressing it calls onSearchAction.
 */
package app.support2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.textfield.format.MaskFormatter
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.domain.entities.data.phone.PhoneData

/**
 * A phone number field: the country's calling code (from [defaultSpinnerMask], once known), then
 * the number drawn through [inputMask] ('0' is a digit slot), or [placeholder] while it is empty.
 * The keyboard's search key calls [onSearchAction].
 */
@Composable
fun PhoneNumberField(
    text: String,
    onValueChange: (String) -> Unit,
    onSearchAction: () -> Unit,
    inputMask: String,
    modifier: Modifier,
    placeholder: String?,
    defaultSpinnerMask: PhoneData?,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Keyed on inputMask, so a different mask builds a new formatter, while recompositions caused
    // by typing reuse the existing one.
    val formatter = remember(inputMask) { MaskFormatter(inputMask) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // While the phone data is null, neither the prefix nor its spacer is drawn, so the field
        // starts at the row's left edge. A calling code of 44 is shown as "+44".
        if (defaultSpinnerMask != null) {
            Text(
                text = "+${defaultSpinnerMask.callingCode}",
                modifier = Modifier.testTag("phone_calling_code"),
                style = typography.body16,
                color = colors.onBackground,
            )
            // This gap separates the prefix from the number only when a prefix is present.
            Spacer(Modifier.width(8.dp))
        }
        // The field's weight(1f) gives it all the row width left after the prefix. singleLine
        // keeps the search key from being replaced by a newline.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).testTag("phone_number_input"),
            textStyle = typography.body16.copy(color = colors.onBackground),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchAction() }),
            singleLine = true,
            visualTransformation = formatter,
            decorationBox = { innerTextField ->
                if (text.isEmpty() && placeholder != null) {
                    // Shown only while the text is empty and a placeholder was given, so it
                    // disappears with the first character typed.
                    Text(text = placeholder, style = typography.body16, color = colors.placeholder)
                }
                innerTextField()
            },
        )
    }
}
