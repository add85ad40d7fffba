package app.state5

import app.support.CurrencyUiModel
import app.wallet.overview.ChangeColor

/**
 * Balance row whose fiat, crypto and change values arrive as preformatted strings.
 */
data class RateAndBalance(
    val currencyIconSource: CurrencyUiModel,
    val currencyName: String,
    val isElbeTraVisible: Boolean,
    val balanceFiatText: String,
    val balanceCryptoText: String,
    val changeText: String,
    val changeColor: ChangeColor,
    val coinSource: CurrencyUiModel,
) : ListItem
