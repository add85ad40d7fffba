/*
 * Lays out a labelled password entry: a caption, a TextInputField that masks its text unless the
 * caller marks it visible, a lock button in the trailing slot, and an optional error line. The
 * caller owns visibility: the button only calls onVisibilityToggle, and the mask changes only when
 * isPasswordVisible comes back flipped. Focus changes of the field are passed out through
 * onFocusChanged.
 */
package app.ui.fields2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import app.textfield.format.TextInputField
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * A password input under its [label]: masked unless [isPasswordVisible] (the lock button calls
 * [onVisibilityToggle]), with [errorText] under it when there is one. [onFocusChanged] gets the
 * field's focus changes.
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    errorText: String? = null,
    focusRequester: FocusRequester = FocusRequester(),
    isPasswordVisible: Boolean = false,
    onVisibilityToggle: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = label,
            style = LocalAppTypography.current.caption14,
            color = LocalAppColors.current.placeholder,
        )
        // source gets VisualTransformation.None while the password is visible and
        // PasswordVisualTransformation otherwise; that transformation changes only how the text is
        // drawn, not the value handed to onValueChange. The keyboard's action is Next, so the
        // keyboard moves on rather than submitting, and the test tag lets UI tests find the field.
        TextInputField(
            value = value,
            onValueChange = onValueChange,
            mark = Modifier.fillMaxWidth().padding(top = 8.dp),
            testTag = "password_text_field",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            textStyle = LocalAppTypography.current.body16.copy(color = LocalAppColors.current.onBackground),
            source = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            focusRequester = focusRequester,
            onFocus = onFocusChanged,
            trailingContent = {
                IconButton(onClick = onVisibilityToggle) {
                    // Primary while the password shows, the placeholder colour while it is masked.
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        tint = if (isPasswordVisible) LocalAppColors.current.primary else LocalAppColors.current.placeholder,
                    )
                }
            },
        )
        // Without an error nothing is drawn here, so the column is one line shorter.
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 4.dp),
                style = LocalAppTypography.current.caption14,
                color = LocalAppColors.current.error,
            )
        }
    }
}
