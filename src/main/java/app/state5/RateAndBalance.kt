package app.state5

import app.support.CurrencyUiModel
import app.wallet.overview.ChangeColor
import app.currency.ui.getIcon
import app.currency.ui.getLeftCoinIcon
import app.currency2.formatSignedPercent
import app.wallet.formatWalletBalance
import app.wallet.formatWalletBalanceConverted
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.WalletData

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
) : ListItem {

    /**
     * The wallet details' form: the wallet's coin (icon, name, ElbeTra flag), its balance in the
     * rate's currency and in the coin, and the 24 h change as a signed percent (green up, red
     * down, grey when there is none), as the wallet header is built.
     */
    constructor(wallet: WalletData, rateData: RateData) : this(
        wallet.currency.getIcon(),
        wallet.currency.name,
        wallet.currency.isElbeTra(),
        wallet.formatWalletBalanceConverted(rateData),
        wallet.formatWalletBalance(),
        formatSignedPercent(rateData.delta ?: 0.0, true),
        changeColorOf(rateData.delta ?: 0.0),
        wallet.currency.getLeftCoinIcon(),
    )
}

/** A missing or zero change is grey; a rise green, a fall red. */
private fun changeColorOf(change: Double): ChangeColor = when {
    change == 0.0 -> ChangeColor.GRAY
    change > 0.0 -> ChangeColor.GREEN
    else -> ChangeColor.RED
}
