/*
 * Action holding an init scenario plus wallet data that may be null.
 */
package app.crypto

import com.jalronex.domain.entities.data.wallet.WalletData

data class InitEvent(
    val scenario: InitScenario,
    val data: WalletData?,
) : Action
