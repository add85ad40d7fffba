package app.wallet

import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.WalletData

fun WalletData.formatWalletBalance(): String {
    return formatWalletAmount(balance)
}

fun WalletData.formatWalletAmount(amount: Double): String {
    return CurrencyFormatter.formatCryptoWithCode(currency, amount, roundHalfUp = true)
}

fun FiatWalletData.formatFiatBalance(): String {
    return CurrencyFormatter.formatFiatWithCode(currency, balance)
}

fun FiatWalletData.formatFiatBalanceConverted(rate: RateData?): String {
    val rateValue = rate?.rate
    // Converts only when both rate and its value exist, e.g. rate 2 and balance 10 give 20 in
    // targetCurrency; otherwise the wallet's own currency.
    return if (rate != null && rateValue != null) {
        CurrencyFormatter.formatWithSymbol(rateValue * balance, rate.targetCurrency)
    } else {
        CurrencyFormatter.formatFiatWithSymbol(currency, balance)
    }
}

fun WalletData.formatWalletBalanceConverted(rateData: RateData): String {
    // A missing rate counts as zero, so the converted balance formats as zero instead of falling
    // back.
    val rateValue = rateData.rate?.toDouble() ?: 0.0
    return CurrencyFormatter.formatWithSymbol(balance * rateValue, rateData.targetCurrency)
}
