/*
 * Effect asking the screen to open the exchange activity with frequency, crypto and fiat.
 */
package app.zenrirex

import com.jalronex.domain.entities.data.currency.Currency

data class GoToAmount(
    val frequency: Frequency,
    val currency: Currency.Crypto,
    val fiat: Currency.Fiat
) : Effect
