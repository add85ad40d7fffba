/*
 * Deposit event carrying the screen's start data: scenario, wallet and design flag.
 */
package app.evnelor

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class DataEvent(
    val scenario: DepositScenario,
    val fiatWalletId: FiatWalletId,
    val isNewDesign: Boolean
) : DepositEvent
