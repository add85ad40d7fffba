/*
 * UI event naming the wallet to start and whether deposit opens.
 */
package app.wallet3

import effects.UiEvent

data class StartWallet(
    val walletUuid: String,
    val openDepositOnAppear: Boolean
): UiEvent
