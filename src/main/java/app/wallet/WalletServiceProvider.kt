package app.wallet

import app.base.BaseInterface
import com.jalronex.domain.mediators.AuthMediator

/**
 * The deeplink screen's interactor: finds wallets by currency (CurrencyWalletFinder) and reads the
 * auth state.
 */
interface WalletServiceProvider : BaseInterface {
    val authRepository: AuthMediator
}
