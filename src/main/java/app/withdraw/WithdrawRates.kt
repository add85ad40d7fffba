package app.withdraw

import app.currency2.CurrencyFormatter
import app.markers.InputMarker
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/*
 * The withdraw confirm step's rate: the wallet's currency priced in the user's currency, and the
 * notes that show the amounts in it under the fee and total rows.
 */

/**
 * The rate for [params]' withdrawal, once: the withdraw wallet's currency in the user's currency
 * (no rate when the params are not known yet).
 */
fun InputMarker.getCurrencyRate(params: FiatWithdrawParams?): Flow<WithdrawRateData> = flow {
    if (params == null) {
        emit(WithdrawRateData(null, null))
        return@flow
    }
    val currency = getFiatWallet(params.fiatWalletUuid).first().currency
    val rate = rateMediator.getDefaultCurrencyRate(currency).first() as RateData?
    emit(WithdrawRateData(rate, params))
}

/** [rate] of the withdrawal [params]; its notes are the amounts in the rate's currency. */
class WithdrawRateData(private val rate: RateData?, private val params: FiatWithdrawParams?) {

    /** The conversion into the user's currency: none without a rate or when it is the wallet's own currency. */
    val convert: WithdrawConversion?
        get() = rate?.takeIf { it.rate != null && it.sourceCurrency != it.targetCurrency }?.let(::WithdrawConversion)

    /** The amount withdrawn, in the user's currency. */
    val withdrawReferenceNote: String? get() = params?.let { note(it.amount) }

    /** The fee, in the user's currency. */
    val withdrawFeeNote: String? get() = params?.let { note(it.fee) }

    /** The total (amount and fee), in the user's currency. */
    val withdrawAmountNote: String? get() = params?.let { note(it.amount + it.fee) }

    private fun note(amount: Double): String? {
        val conversion = convert ?: return null
        return "\u2248 " + CurrencyFormatter.formatWithCode(conversion.convertFromCurrencyToUsd(amount), conversion.targetCurrency)
    }
}

/** A rate from the wallet's currency into the user's currency. */
class WithdrawConversion(private val rate: RateData) {

    val targetCurrency: Currency get() = rate.targetCurrency

    /** The rate when both sides are fiat currencies (a fiat withdrawal priced in fiat), else null. */
    fun getFiatToFiatRate(): WithdrawConversion? =
        takeIf { rate.sourceCurrency is Currency.Fiat && rate.targetCurrency is Currency.Fiat }

    /** [amount] of the wallet's currency in the user's currency. */
    fun convertFromCurrencyToUsd(amount: Double): Double = amount * (rate.rate ?: 0.0)
}
