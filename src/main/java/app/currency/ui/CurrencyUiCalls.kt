package app.currency.ui

import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.currency.Currency

// The call forms with the currency as the argument (ChallengeStateMapper's) of the icon getters.

fun getIcon(currency: Currency): CurrencyUiModel = currency.getIcon()

fun getRightCoinIcon(currency: Currency): CurrencyUiModel = currency.getRightCoinIcon()
