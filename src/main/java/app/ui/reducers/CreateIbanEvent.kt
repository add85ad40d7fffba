/*
 * Event carrying the currency for which a new IBAN is requested.
 */
package app.ui.reducers

import app.welrazo.WalletEvent

import com.jalronex.domain.entities.data.currency.CurrencyCode

data class CreateIbanEvent(val currencyCode: CurrencyCode) : WalletEvent
