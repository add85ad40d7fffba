/*
 * Event opening the sorting sheet with its options and the selected one.
 */
package app.kyc2

import com.jalronex.domain.entities.data.sorting.SortingOption

data class StartSelectSortingBottomSheet(
        val availableOptions: List<SortingOption>,
        val selectedOption: SortingOption) : FlowEvent
