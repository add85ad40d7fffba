package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fieldcopy.renderFieldRow
import app.keyboard.ErrorText
import app.ui.reducers.FieldCopyClickedEvent
import app.ui.reducers.FieldItem
import app.ui.reducers.VersionedEvent

/** One bank-detail field of the deposit details (older design): its label, value and copy button. */
@Composable
fun FieldView(modifier: Modifier?, item: FieldItem, onEvent: (VersionedEvent) -> Unit) {
    renderFieldRow(
        modifier = modifier ?: Modifier,
        item = app.welrazo.FieldItem(item.id, item.titleId, ErrorText(item.value), item.isCopyEnabled),
        onEvent = { onEvent(FieldCopyClickedEvent(it.id)) },
    )
}
