/*
 * PageEvent carrying a FiatWalletId, with data-class value equality and copying.
 */
package app.ui.pager

import com.jalronex.domain.entities.data.wallet.FiatWalletId

internal data class FiatWalletSelectedEvent(
    val fiatWalletId: FiatWalletId
) : PageEvent
