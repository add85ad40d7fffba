/*
 * Effect carrying the fiat wallet whose deposit details should be opened.
 */
package app.ui.notify

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class ShowDepositInfoEffect(
    val fiatWalletId: FiatWalletId,
) : NotificationEffect
