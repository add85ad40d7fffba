/*
 * Draws a one-line input inside a row with a 1dp border, 8dp rounded corners and 12dp side
 * padding, and puts the trailing content at the row's end. The placeholder and the input share one
 * box, so the placeholder shows only while the value is empty. The optional focus requester and
 * the focus callback are chained onto the input's modifier.
 */
package field

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * A one-line outlined text field: [value] (the [placeholder] while empty) in [textStyle], with
 * [trailingContent] at its end; [onFocusChanged] hears focus changes and [focusRequester], when
 * given, lets the caller move focus into it.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    tag: String = "",
    placeholder: String = "",
    textStyle: TextStyle = LocalAppTypography.current.body16,
    trailingContent: @Composable () -> Unit = {},
    focusRequester: FocusRequester? = null,
    onFocusChanged: (FocusState) -> Unit = {},
) {
    val colors = LocalAppColors.current
    Row(
        modifier.border(1.dp, colors.border, RoundedCornerShape(8.dp)).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives this box all the width left after the trailing content, so a long value
        // doesn't push that content out of the row.
        Box(Modifier.weight(1f)) {
            // Drawn before the input, so it sits beneath it and disappears once a character is
            // typed.
            if (value.isEmpty()) Text(placeholder, style = textStyle, color = colors.hint)
            // The focusRequester modifier is added only when a requester is given; otherwise the
            // plain Modifier adds nothing.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = true,
                textStyle = textStyle,
                modifier = Modifier
                    .testTag(tag)
                    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                    .onFocusChanged(onFocusChanged),
            )
        }
        // Comes after the weighted box, so it sits at the row's end, vertically centred like the
        // input.
        trailingContent()
    }
}
