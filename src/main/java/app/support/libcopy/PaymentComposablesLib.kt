/*
 * Lays out a column of saved card rows for DesignTokens, with an optional header, caller content
 * above and below the rows, and a footer. SavedCardRows passes each row to SavedCardRow.
 * SavedCardRow works out whether the row is selected and hands it to SavedCardRowView. The header
 * is drawn outside DesignTokensTheme. Everything after it renders inside the theme in this order:
 * topContent, otherRows, rows, footer, bottomContent.
 */
package app.support

// Library code that R8 merged into PaymentComposables.kt (no project caller): kept verbatim, out of the build.


@Composable
internal fun SavedCardRows(
    rows: List<SavedCardRowItem>,
    selectedId: String?,
    otherRows: List<SavedCardRowItem> = emptyList(),
    tokens: DesignTokens,
    rowTestTagPrefix: String,
    trailingContent: (@Composable (SavedCardRowItem) -> Unit)?,
    header: ListHeader? = null,
    rowContent: @Composable (SavedCardRowItem) -> Unit,
    topContent: @Composable () -> Unit,
    footer: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header appears only when it is non-null and at least one list has items. With both
        // lists empty it is dropped, but topContent, footer and bottomContent still render.
        if (!(rows.isEmpty() && otherRows.isEmpty()) && header != null) {
            SectionHeader(header.title, header.subtitle)
        }
        DesignTokensTheme(tokens, null) {
            topContent()
            // otherRows always come before rows, so their order on screen is fixed here and not by
            // the callers.
            otherRows.forEach { row ->
                SavedCardRow(row, selectedId, tokens, rowTestTagPrefix, trailingContent) { rowContent(row) }
            }
            rows.forEach { row ->
                SavedCardRow(row, selectedId, tokens, rowTestTagPrefix, trailingContent) { rowContent(row) }
            }
            footer?.invoke()
            bottomContent?.invoke()
        }
    }
}

@Composable
internal fun SavedCardRow(
    item: SavedCardRowItem,
    selectedId: String?,
    tokens: DesignTokens,
    rowTestTagPrefix: String,
    trailingContent: (@Composable (SavedCardRowItem) -> Unit)?,
    content: @Composable () -> Unit
) {
    // A row counts as selected when its id equals selectedId. Rows that share an id are all marked
    // selected.
    val isSelected = selectedId == item.id
    // A non-null trailingContent becomes a no-argument lambda bound to this row's item. A null one
    // stays null.
    SavedCardRowView(
        tokens,
        item,
        isSelected,
        if (trailingContent == null) null else {
            { trailingContent(item) }
        },
        rowTestTagPrefix = rowTestTagPrefix,
        content = content
    )
}

import androidx.compose.foundation.layout.Arrangement
import app.payment.ui.ListHeader
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
