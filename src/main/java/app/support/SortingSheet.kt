/*
 * Builds a sorting sheet with a header containing a hide-zero-balances checkbox, followed by one
 * row per sorting option. sortSheet takes the checkbox state from the view model's uiState and
 * passes each user action back through its two callbacks. It keeps no selection of its own; the
 * selected row is whichever entry equals the given option. Test tags on the sheet, its title and
 * each row follow fixed prefixes plus the option's lowercased name.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.application.R
import app.ui.theme.AppColors
import app.ui.theme.AppTypography

@Composable
internal fun  sortSheet(
    list: List<SortingOption>,
    option: SortingOption,
    onOptionSelected: SortingOptionCallback,
    state: BalanceFilterViewModel,
    onToggleHideZero: SortingOptionCallback,
) {
    // collectAsState recomposes the sheet whenever uiState emits, so the checkbox follows the view
    // model rather than local state.
    val hideZero = state.uiState
        .collectAsState().value.hideZeroBalances
    Column(modifier = Modifier.testTag("dashboard_sort_sheet")) {
        Gap(height = 34.5.dp)
        Row {
            Text(
                text = stringResource(id = R.string.assets_screen_sort_sheet_title),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .testTag("dashboard_sort_sheet_title"),
                color = AppColors.tokens.textPrimary,
                style = AppTypography.heading30,
            )

            // The weighted spacer takes the leftover width, pushing the checkbox and gap to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The checkbox only reports the change; the tick appears only once the view model
            // emits the new hideZeroBalances.
            CheckBoxRow(
                text = stringResource(id = R.string.common_loading_hide_0),
                checked = hideZero,
                onCheckedChange = { onToggleHideZero(it) },
            )
            Gap(width = 16.dp)
        }
        Gap(height = 8.dp)
        // Selection uses equality, so if option is not in the list no row is marked, and duplicate
        // entries would all be marked.
        list.forEach { item ->
            val isSelected = item == option
            sortOptionItem(
                option = item,
                selected = isSelected,
                onClick = { onOptionSelected(item) }
            )
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        Gap(height = 52.dp)
    }

}

@Composable
fun sortOptionItem(option: SortingOption, selected: Boolean, onClick: () -> Unit) {
    // For TRADE_ONLY_FIRST this gives "dashboard_sort_option_trade_only_first", and the checkbox
    // tag gets the same suffix.
    val tag = "dashboard_sort_option_" + option.name.lowercase()
    val checkTag = "dashboard_sort_checkbox_" + option.name.lowercase()

    // padding comes after clickableRow in the chain, so the 16 dp padding lies inside the region
    // that modifier covers.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .testTag(tag)
            .fillMaxWidth()
            .clickableRow(onClick)
            .padding(16.dp)
    ) {

        // The when is used as an expression over the enum, so it must be exhaustive; a new
        // SortingOption value will not compile until it gets a string here.
        val text = stringResource(
            id = when (option) {
                SortingOption.ALPHABETICALLY_A_TO_Z -> R.string.assets_sort_alphabetical_a_to_z
                SortingOption.ALPHABETICALLY_Z_TO_A ->
                    R.string.assets_sort_alphabetical_z_to_a
                SortingOption.PRICE_HIGHEST_TO_LOWEST ->
                    R.string.alert_detail_sort_details_item_highest_to_lowest

                SortingOption.PRICE_LOWEST_TO_HIGHEST ->
                    R.string.alert_detail_sort_details_item_lowest_to_highest

                SortingOption.PRICE_CHANGE_24H_HIGHEST_TO_LOWEST ->
                    R.string.alert_detail_sort_details_item_change_24h_highest_to_lowest

                SortingOption.PRICE_CHANGE_24H_LOWEST_TO_HIGHEST ->
                    R.string.alert_detail_sort_details_item_change_24h_lowest_to_highest

                SortingOption.VALUE_LOWEST_TO_HIGHEST ->
                    R.string.dashboard_sort_value_lowest_to_highest

                SortingOption.VALUE_HIGHEST_TO_LOWEST ->
                    R.string.dashboard_sort_value_highest_to_lowest

                SortingOption.TRADE_ONLY_FIRST ->
                    R.string.dashboard_sort_trade_only_first
            }
        )
        Text(
            text = text,
            color = AppColors.tokens.textPrimary,
            style = AppTypography.body16Medium,
        )
        // The checkbox and the row share one onClick, so tapping either selects the same option.
        SelectionCheckbox(
            modifier = Modifier.testTag(checkTag),
            checked = selected,
            onClick = onClick,
        )
    }
}
