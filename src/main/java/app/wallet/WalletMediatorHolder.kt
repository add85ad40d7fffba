package app.wallet

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.enums.VengaLocale
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import kotlinx.coroutines.flow.Flow

/**
 * The fiat transaction details screen's interactor: the user's default currency, the current
 * and the historical rate of the transaction's currency, and the app's locale.
 */
class WalletMediatorHolder(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val currencyMediator: CurrencyMediator,
    val rateMediator: RateMediator,
    val profileMediator: ProfileMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    fun getDefaultCurrency(): Flow<Currency.Fiat?> = currencyMediator.subscribeDefaultCurrency()

    /** The current rate of [currency] in the default currency. */
    @Suppress("UNCHECKED_CAST")
    fun getDefaultCurrencyRate(currency: Currency): Flow<RateData> =
        rateMediator.getDefaultCurrencyRate(currency) as Flow<RateData>

    /** The rate of [source] in [target] at [timestamp] (epoch milliseconds). */
    @Suppress("UNCHECKED_CAST")
    fun getHistoryRate(source: Currency, target: Currency, timestamp: Long): Flow<RateData> =
        rateMediator.getRate(source, target, timestamp) as Flow<RateData>

    fun getLocale(): VengaLocale = profileMediator.applicationVengaLocale
}
