/*
 * Lays out a code entry as a row of cells drawn over a hidden, zero-size text field. The row has
 * padding cells before and after the code cells, and one cell for each code position. The code
 * string drives each cell: the cell at index code.length is the current one, lower indices show
 * their characters, and higher ones stay empty.
 */
package app.ui.fields2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
internal fun OtpFieldContent(
    enabled: Boolean,
    cellCountBefore: Int,
    cellCount: Int,
    cellCountAfter: Int,
    code: String,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    innerTextField: @Composable () -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        Row(
            modifier = if (enabled) Modifier.alpha(0.6f) else Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The padding cells pass a fixed true and false and have no content, click or test
            // tag.
            repeat(cellCountBefore) {
                NumberBox(Modifier, true, false)
            }
            // For example, with code "12" and cellCount 4, cells 0 and 1 show '1' and '2', cell 2
            // is current, and cell 3 is empty; getOrNull gives null past the end instead of
            // throwing.
            repeat(cellCount) { index ->
                val isCurrent = code.length == index
                val character = code.getOrNull(index)
                NumberBox(
                    Modifier
                        .testTag("otp_cell_$index")
                        .semantics { contentDescription = character?.toString() ?: "" }
                        .clickable {
                            // Tapping any code cell moves focus to the hidden field so that
                            // keystrokes reach innerTextField. When keyboardController is null,
                            // only the focus moves.
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        },
                    false,
                    (isCurrent || character != null) && !enabled,
                ) {
                    CellContent(isCurrent, enabled, character)
                }
            }
            repeat(cellCountAfter) {
                NumberBox(Modifier, true, false)
            }
        }
        // The real text field stays invisible; the cells above render its content.
        Box(Modifier.size(0.dp).alpha(0f)) {
            innerTextField()
        }
    }
}
