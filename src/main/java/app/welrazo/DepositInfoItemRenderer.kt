/*
 * Maps each deposit info item to at most one lazy-list row. Field rows turn their tap into a
 * FieldCopyClickedEvent carrying the field's id.
 */
package app.welrazo

import androidx.compose.foundation.lazy.LazyListScope
import app.fieldcopy.renderFieldRow
import app.ui.iban.ibanBanner

// Adds the list row that renders the given deposit info item
fun LazyListScope.depositInfoItem(
    item: ExpandableItem,
    onEvent: (DepositInfoEvent) -> Unit,
) {
    // Item types matched by no branch add no row.
    when (item) {
        is ShowMoreItem -> item { depositInfoRow(item = item, onEvent = onEvent) }
        is WaitingForCreatedEvent -> item { ibanBanner(item = item, onEvent = onEvent) }
        is FieldItem -> item { renderFieldRow(item = item, onEvent = { onEvent(FieldCopyClickedEvent(it.id)) }) }
        is IbanPendingItem -> item { depositInfoHeader() }
        IbanPendingItem.Header -> item { depositInfoHeader() }
        else -> Unit
    }
}
