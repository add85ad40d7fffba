package app.flow.continuations2

import app.analytics.AnalyticsTracker
import app.analytics2.FiatWalletEventSenderFactory
import app.contracts.FiatWalletEventSenderApi
import app.storage.PreferenceStorage
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.mediators.FiatWalletMediator

/**
 * The fiat deposit details screen's interactor (app.ui.reducers.DepositInfoViewModel): the fiat
 * wallets (the wallet, its IBAN's creation and state), the profile's preferences, the analytics
 * sender of a wallet, and the clipboard the screen copies the bank details to.
 */
interface DepositInfoInteractor : AnalyticsTracker {
    val fiatWalletRepository: FiatWalletMediator
    val profilePreferences: PreferenceStorage
    val senderFactory: FiatWalletEventSenderFactory

    /** Puts [text] on the clipboard. */
    fun copyToClipboard(text: String)
}

/** The deposit screens' interactor under the name the view-model factory casts to. */
typealias FlowInteractor = DepositInfoInteractor

/** The analytics sender of [walletId] (the factory keeps the latest one). */
fun FiatWalletEventSenderFactory.create(walletId: FiatWalletId): FiatWalletEventSenderApi = eventSenderFor(walletId)
