/*
 * Passes one cell's character to CharacterDisplay, flagged only when the cell is current and
 * enabled is false.
 */
package app.ui.fields2

import androidx.compose.runtime.Composable

@Composable
internal fun CellContent(
    isCurrent: Boolean,
    enabled: Boolean,
    character: Char?,
) {
    CharacterDisplay(isCurrent && !enabled, character)
}
