/*
 * Gathers the data an exchange order needs: a fiat wallet balance, the user's wallets and whether
 * identity verification has ended. It extends BaseMediator, built from the auth mediator and meta
 * repository, and forwards every CombinedListener call to the listener passed in. The exchange
 * repository is a public property so the emit lambdas in this package can reach its data source.
 */
package exchange

import app.rates2.FiatWalletRepositoryImpl
import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.WalletMediator
import com.jalronex.domain.mediators.getWallets
import app.exchange4.ExchangeInteractor
import kotlinx.coroutines.flow.first
import listeners.CombinedListener
import app.rates2.ExchangeRepository
import repositories.FeatureToggleRepository
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import repositories.RateRepository

class ExchangeOrderRepository(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val rateRepository: RateRepository,
    private val fiatWalletRepository: FiatWalletRepository,
    val exchangeRepository: ExchangeRepository,
    private val walletMediator: WalletMediator,
    private val profileMediator: ProfileMediator,
    val featureToggleRepository: FeatureToggleRepository,
    private val baseGetVengaLocale: CombinedListener
) : BaseMediator(authMediator, serverStatusRepository), ExchangeInteractor, CombinedListener by baseGetVengaLocale {

    // Falls back to a zero balance in the requested currency when no wallet is found.
    suspend fun fetchFiatWallet(fiat: Currency.Fiat): ExchangeMarketOrderData.Wallet {

        // Suspends until the currencies flow emits once for the single requested fiat, then keeps
        // the first entry of that list, so an empty list gives null.
        val fiatWallet =
            (fiatWalletRepository as FiatWalletRepositoryImpl).currenciesFlow(listOf(fiat)).first()
                .firstOrNull()
        // A found wallet keeps its own balance, and its own currency unless that is null, in which
        // case the requested fiat is used.
        return ExchangeMarketOrderData.Wallet(fiatWallet?.balance ?: 0.0, fiatWallet?.currency ?: fiat)
    }

    /**
     * Reads one profile snapshot; VERIFIED and BLOCKED both count as finished, and any other
     * status returns false.
     */
    suspend fun isVerificationFinished(): Boolean =
        profileMediator.profileInfo.first().additionalInfo.sumsubVerificationStatus.let { status ->
            status == SumsubVerificationStatus.VERIFIED || status == SumsubVerificationStatus.BLOCKED
        }

    /** The user's wallets (the buy amount's market order finds the crypto's among them). */
    fun walletsFlow() = walletMediator.getWallets()
}
