package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.savecard.SaveCardState
import app.state.BaseState

/**
 * The save-card sheet as SaveCardFragment draws it: SaveCardContent.saveCardActions for its state.
 * Save (and retry after a failure) calls onRestart, the close icon onCancel, and "later"/"done"
 * onAction.
 */
@Composable
fun SaveCardContent(
    state: BaseState,
    onAction: () -> Unit,
    onRestart: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier?,
) {
    SaveCardContent.saveCardActions(
        state = state as SaveCardState,
        onBackClick = onCancel,
        onSaveClick = onRestart,
        onCloseClick = onAction,
        modifier = modifier ?: Modifier,
    )
}
