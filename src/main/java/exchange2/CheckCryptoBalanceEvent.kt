/*
 * Exchange event requesting a crypto balance check, with flags for quote refresh and continue
 * button.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency

data class CheckCryptoBalanceEvent(
    val currency: Currency.Crypto,
    val amount: Double,
    val needUpdateQuotes: Boolean,
    val needContinueButton: Boolean
) : ExchangeUiEvent
