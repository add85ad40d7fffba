/*
 * Effect carrying the crypto currency that ZenriRexFragment opens with.
 */
package app.state5

import com.jalronex.domain.entities.data.currency.Currency

data class OpenZenriRex(
    val currency: Currency.Crypto
) : OpenedFrom
