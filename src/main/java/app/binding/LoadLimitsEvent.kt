package app.binding

import app.withdraw.FiatWithdrawEvent

import com.jalronex.domain.entities.data.currency.CurrencyCode

/**
 * Indicates that the withdrawal limits should be loaded.
 *
 * @property currencyCode The currency code of which the given limits belongs to.
 */
data class LoadLimitsEvent(val currencyCode: CurrencyCode) : FiatWithdrawEvent
