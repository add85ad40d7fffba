/*
 * Event that carries the sort option the user picked.
 */
package app.dispatch6

import com.jalronex.domain.entities.data.sorting.SortingOption

data class WalletSortingSelectedEvent(val option: SortingOption) : WalletPickerEvent
