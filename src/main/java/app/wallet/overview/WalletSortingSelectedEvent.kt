package app.wallet.overview

import com.jalronex.domain.entities.data.sorting.SortingOption

/**
 * Sent from WalletFragment.onSortingSelected with the option the user picked.
 */
data class WalletSortingSelectedEvent(val option: SortingOption) : WalletOverviewEvent
