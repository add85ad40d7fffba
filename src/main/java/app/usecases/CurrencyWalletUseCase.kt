package app.usecases

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import app.rates2.WalletRepository
import app.currency.CurrencyUseCase
import app.base.BaseMediator

/**
 * Implements CurrencyUseCase; auth and server status only go to BaseMediator, currency and wallet
 * are kept.
 */
class CurrencyWalletUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val currencyMediator: CurrencyMediator,
    val walletRepository: WalletRepository,
) : BaseMediator(authMediator, serverStatusRepository), CurrencyUseCase {

    /** The currency mediator, under the name the currency picker reads it. */
    val currencyRepository: CurrencyMediator get() = currencyMediator

    /** The user's default fiat currency. */
    suspend fun getDefaultCurrencyData() = currencyMediator.getDefaultCurrencyData()
}
