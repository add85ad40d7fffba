/*
 * Holds the crypto and recurring day chosen so far; either may still be unset.
 */
package app.zenrirex

import com.jalronex.domain.entities.data.currency.Currency

data class ZenriRexDraft(
    val currency: Currency.Crypto?,
    val recurringDay: Int?,
)
