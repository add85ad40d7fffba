/*
 * Wallet event pairing a scenario with a fiat wallet id; EvneLorFragment sends it once on first
 * creation.
 */
package app.welrazo

import app.evnelor.EvneLorScenario
import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class DataEvent(
    val scenario: EvneLorScenario,
    val fiatWalletId: FiatWalletId,
) : WalletEvent
