/*
 * Action emitted once fiat access is granted, carrying the deposit's start data.
 */
package app.evnelor

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class StartDepositData(
    val scenario: DepositScenario,
    val fiatWalletId: FiatWalletId,
    val isNewDesign: Boolean
) : DepositAction
