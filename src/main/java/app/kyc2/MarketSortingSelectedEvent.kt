/*
 * Screen event carrying the market sorting option the user selected.
 */
package app.kyc2

import com.jalronex.domain.entities.data.sorting.SortingOption

internal data class MarketSortingSelectedEvent(
    val option: SortingOption
): ScreenEvent2
