/*
 * Holds every value the staking confirm screen shows, including amounts, rates, rewards, period
 * texts, dates and the terms checkbox state, in one immutable data class.
 */
package app.staking.confirm

import androidx.annotation.StringRes
import app.datetime.DateTime
import app.keyboard.TextResolver
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking

/**
 * Because onInfoClick is a lambda, equals and hashCode compare it by reference; isUsdtCustomRule
 * is the only field with a default, which is false.
 */
data class StakingConfirmScreenData(
    val titleRes: Int?,
    val subtitle: TextResolver,
    @StringRes val amountTitleRes: Int?,
    val currency: Currency.Crypto?,
    val currencyFiat: Currency.Fiat?,
    val amount: Double,
    val isRewards: Boolean,
    val rate: Double,
    val apr: Double,
    val type: Staking.Type?,
    val dailyRewards: Double,
    val periodRewards: Double,
    val periodText: TextResolver,
    val rewardsPeriodText: TextResolver,
    val startDate: DateTime?,
    val endDate: DateTime?,
    val nextPeriodStartDate: DateTime?,
    val assetsAvailableDate: DateTime?,
    @StringRes val assetsAvailableTitleRes: Int,
    val processingTimeText: TextResolver,
    val onInfoClick: (() -> Unit)?,
    val newAmount: Double,
    val newDailyRewards: Double,
    val termsUrl: String,
    val isTermsChecked: Boolean,
    val isTermsCheckboxVisible: Boolean,
    val isUsdtCustomRule: Boolean = false,
)
