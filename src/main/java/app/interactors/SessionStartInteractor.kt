package app.interactors

import app.base.BaseMediator
import app.interactor.CheckVersionInteractor
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator

/**
 * The sign-in's session start (app.ui.result.AuthViewModel's CheckVersionInteractor): once the user
 * is known, the balances, the profile and default currency, and the crypto wallets are loaded before
 * the main screen, and the euro products' access is checked.
 */
class SessionStartInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val walletMediator: WalletMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val currencyMediator: CurrencyMediator,
    profileMediator: ProfileMediator,
    override val rateMediator: dagger.Lazy<RateMediator>,
) : BaseMediator(authMediator, serverStatusRepository), CheckVersionInteractor {

    init {
        this.profileMediator = profileMediator
    }

    /** The crypto and fiat wallets' balances are loaded again. */
    override suspend fun reloadBalance() {
        walletMediator.syncWallets()
        fiatWalletMediator.updateFiatWallets()
    }

    /** The session's profile and its default currency are loaded. */
    override suspend fun startSession() {
        internalProfileMediator.updateProfileInfo()
        currencyMediator.syncDefaultCurrencySetting()
    }

    /** The crypto wallets are loaded. */
    override suspend fun loadCryptoState() {
        walletMediator.syncWallets()
    }

    override fun checkEuroProductsAccess() = fiatWalletMediator.checkEuroProductsAccess()
}
