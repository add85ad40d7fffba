package app.welrazo

import android.content.Context
import app.analytics2.FiatWalletEventSenderFactory
import app.base.BaseMediator
import app.flow.continuations2.DepositInfoInteractor
import app.rates2.MetaRepository
import app.storage.PreferenceStorage
import app.support.copyToClipboard
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/**
 * The fiat deposit details screen's interactor (DepositInfoViewModel, ScreenViewModelFactory kind
 * 2): the fiat wallets, the profile's preferences, the wallets' analytics senders and the
 * clipboard the bank details are copied to.
 */
class DepositInfoInteractorImpl(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    override val fiatWalletRepository: FiatWalletMediator,
    override val profilePreferences: PreferenceStorage,
    override val senderFactory: FiatWalletEventSenderFactory,
    private val context: Context,
) : BaseMediator(authMediator, serverStatusRepository), DepositInfoInteractor {

    override fun copyToClipboard(text: String) = context.copyToClipboard("deposit_info", text)
}
