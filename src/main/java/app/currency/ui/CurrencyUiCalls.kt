package app.currency.ui

import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyAsset

// The call forms with the currency as the argument (ChallengeStateMapper's) of the icon getters.

fun getIcon(currency: Currency): CurrencyUiModel = currency.getIcon()

fun getRightCoinIcon(currency: Currency): CurrencyUiModel = currency.getRightCoinIcon()

fun getCryptoAsset(currency: Currency): CurrencyAsset? = currency.getCryptoAsset()

/** The currency's icon, as the buy review's header reads it ([model]). */
fun Currency.icon(): CurrencyUiModel = getIcon()

/** The icon's image source. */
val CurrencyUiModel.model: CurrencyUiModel get() = this
