package app.wallet

import app.currency2.formatCryptoAmountWithCode
import app.currency2.formatFiatAmountWithCode
import app.currency2.formatFiatAmountWithSymbol
import app.currency2.formatFiatAmountWithSymbolOrNull
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.WalletData

fun WalletData.formatWalletBalance(): String {
    return formatWalletAmount(balance)
}

fun WalletData.formatWalletAmount(amount: Double): String {
    return currency.formatCryptoAmountWithCode(amount, isTokenCase = true)
}

fun FiatWalletData.formatFiatBalance(): String {
    return currency.formatFiatAmountWithCode(balance)
}

fun FiatWalletData.formatFiatBalanceConverted(rate: RateData?): String {
    val rateValue = rate?.rate
    // Converts only when both rate and its value exist, e.g. rate 2 and balance 10 give 20 in
    // targetCurrency; otherwise the wallet's own currency.
    return if (rate != null && rateValue != null) {
        (rateValue * balance).formatFiatAmountWithSymbolOrNull(rate.targetCurrency)
    } else {
        currency.formatFiatAmountWithSymbol(balance)
    }
}

fun WalletData.formatWalletBalanceConverted(rateData: RateData): String {
    // A missing rate counts as zero, so the converted balance formats as zero instead of falling
    // back.
    val rateValue = rateData.rate?.toDouble() ?: 0.0
    return (balance * rateValue).formatFiatAmountWithSymbolOrNull(rateData.targetCurrency)
}
