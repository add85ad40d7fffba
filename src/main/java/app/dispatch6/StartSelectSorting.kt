/*
 * Screen action that opens sorting with the options and the current choice.
 */
package app.dispatch6

import com.jalronex.domain.entities.data.sorting.SortingOption

data class StartSelectSorting(
    val availableOptions: List<SortingOption>,
    val selectedOption: SortingOption
) : WalletPickerResult
