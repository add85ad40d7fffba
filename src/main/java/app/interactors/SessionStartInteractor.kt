package app.interactors

import app.base.BaseMediator
import app.interactor.CheckVersionInteractor
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator

/**
 * The session start after the passcode (app.ui.result.AuthViewModel, built by
 * VersionCheckViewModelFactory): the rates, the signed-in session's profile and device, the
 * wallets and their balances, and the euro products' access check.
 */
class SessionStartInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    override val rateMediator: dagger.Lazy<RateMediator>,
    private val walletMediator: WalletMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val sessionProfileMediator: ProfileMediator,
) : BaseMediator(authMediator, serverStatusRepository), CheckVersionInteractor {

    /** The balances are the wallets' own: they are synced again. */
    override suspend fun reloadBalance() = walletMediator.syncWallets()

    /** The device's fingerprint is sent when the server lacks it, then the profile is loaded. */
    override suspend fun startSession() {
        authRepository.sendFingerprintIfNeeded()
        sessionProfileMediator.updateProfileInfo()
    }

    /** The wallets (and with them the crypto balances) are synced. */
    override suspend fun loadCryptoState() = walletMediator.syncWallets()

    override fun checkEuroProductsAccess() = fiatWalletMediator.checkEuroProductsAccess()
}
