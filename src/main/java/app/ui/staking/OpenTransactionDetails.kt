/*
 * Screen effect carrying the wallet and transaction ids for a reward's details.
 */
package app.ui.staking

import effects.UiEvent

internal data class OpenTransactionDetails(val walletUuid: String, val transactionUuid: String) : UiEvent
