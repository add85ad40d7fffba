/*
 * Action event asking to start a deposit for the given fiat wallet.
 */
package app.fiat

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class StartDeposit(
    val fiatWalletId: FiatWalletId
): ActionEvent
