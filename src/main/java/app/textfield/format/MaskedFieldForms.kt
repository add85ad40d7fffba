package app.textfield.format

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors

/**
 * The withdrawal form's field: [hint] while empty, read-only unless [enabled], [trailingContent] at
 * its end, outlined in the primary colour while focused.
 */
@Composable
fun MaskedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String?,
    enabled: Boolean = true,
    trailingContent: @Composable () -> Unit,
) = TextInputField(
    value = value,
    onValueChange = onValueChange,
    mark = modifier,
    placeholder = hint,
    readOnly = !enabled,
    trailingContent = { trailingContent() },
    backgroundContent = { focused ->
        Box(
            modifier = Modifier
                .matchParentSize()
                .border(1.dp, if (focused) LocalAppColors.current.primary else LocalAppColors.current.placeholder)
        )
    },
)
