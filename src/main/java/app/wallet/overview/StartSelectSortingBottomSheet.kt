/*
 * Navigation command carrying the sort options to offer and the current selection.
 */
package app.wallet.overview

import com.jalronex.domain.entities.data.sorting.SortingOption

data class StartSelectSortingBottomSheet(
    val availableOptions: List<SortingOption>,
    val selectedOption: SortingOption,
) : WalletOverviewCommand
