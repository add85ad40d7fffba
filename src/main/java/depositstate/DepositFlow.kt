package depositstate

import app.analytics.AnalyticsTracker
import app.crypto.InitScenario
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.usecases.ConsentUseCase
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.wallet.WalletPickerMode
import effects.UiEvent

/*
 * The deposit flow (DepositActivity): the VPN check, then the wallet (given, or picked), its
 * network confirmation and its deposit details; a fiat wallet goes through its terms to the fiat
 * deposit screen.
 */

/** What the deposit flow tells its activity. */
sealed interface DepositEffect : UiEvent

/** The wallet's deposit details (address, QR code). */
data class OpenWalletDetails(val walletData: WalletData) : DepositEffect

/** The network confirmation of the wallet to deposit to. */
data class ShowWalletConfirmation(val walletData: WalletData) : DepositEffect

/** The wallet picker, in [mode]. */
data class OpenWalletPicker(val mode: WalletPickerMode) : DepositEffect

/** The consents screen. */
data object OpenConsents : DepositEffect

/** The fiat deposit screen of [fiatWalletId]. */
data class OpenFiatDeposit(val fiatWalletId: FiatWalletId) : DepositEffect

/** The fiat terms ([tcUrl]) to accept before depositing to [fiatWalletId]. */
data class ShowFiatTerms(val currency: Currency.Fiat, val fiatWalletId: FiatWalletId, val tcUrl: String) : DepositEffect

/** The operations' VPN check. */
data object CheckVpn : DepositEffect

/** The notice to deposit without a VPN. */
data object RequestVpnConnect : DepositEffect

/** Starts the flow from where it was opened, with the wallet when one was given. */
typealias InitDeposit = app.crypto.InitEvent

/** The VPN check passed. */
data object VpnAllowed : BaseEvent

/** A crypto wallet was picked. */
typealias UpdateWallet = app.crypto.CryptoWalletSelectedEvent

/** A fiat wallet was picked. */
typealias SelectFiatWallet = app.crypto.FiatWalletSelectedEvent

/** The wallet's network was confirmed. */
data class ConfirmWallet(val fromPost: Boolean) : BaseEvent

/** The fiat terms sheet's answer. */
data class AcceptFiatTerms(val accepted: Boolean) : BaseEvent

/** The deposit flow shows nothing of its own: its state carries no values. */
data object DepositFlowState : BaseState()

/**
 * Leads the deposit flow: after the VPN check, a given wallet goes to its network confirmation,
 * otherwise the picker opens (on the wallets page when opened from the wallets overview). A
 * confirmed wallet opens its deposit details. A fiat wallet opens its deposit screen, after its
 * terms when the consent mediator has terms to accept.
 */
class DepositViewModel(
    dispatchers: AppDispatchers,
    interactor: AnalyticsTracker,
    state: BaseState = DepositFlowState,
) : BaseViewModel(dispatchers, interactor, state) {

    private var scenario: InitScenario? = null
    private var walletData: WalletData? = null
    private var fiatWalletId: FiatWalletId? = null

    private val consentMediator get() = (interactor as ConsentUseCase).consentMediator

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is InitDeposit -> {
                scenario = event.scenario
                walletData = event.data
                emitUiEvent(CheckVpn)
            }
            VpnAllowed -> emitUiEvent(
                walletData?.let { ShowWalletConfirmation(it) } ?: OpenWalletPicker(
                    if (scenario == InitScenario.WALLETS) WalletPickerMode.DEPOSIT_WALLETS else WalletPickerMode.DEPOSIT_DASHBOARD
                )
            )
            is UpdateWallet -> {
                walletData = event.data
                emitUiEvent(ShowWalletConfirmation(event.data))
            }
            is ConfirmWallet -> walletData?.let { emitUiEvent(OpenWalletDetails(it)) }
            is SelectFiatWallet -> {
                fiatWalletId = event.fiatWalletId
                launchCoroutine(event) {
                    val tcUrl = consentMediator.getFiatTCUrl()
                    emitUiEvent(
                        if (tcUrl.isNullOrEmpty()) OpenFiatDeposit(event.fiatWalletId)
                        else ShowFiatTerms(event.currency, event.fiatWalletId, tcUrl)
                    )
                }.start()
            }
            // A confirmed sheet had its terms ticked; its second value (accepted) is its "don't show again" box.
            is AcceptFiatTerms -> {
                val id = fiatWalletId
                if (id != null) {
                    launchCoroutine(event) {
                        consentMediator.acceptFiatTC()
                        emitUiEvent(OpenFiatDeposit(id))
                    }.start()
                }
            }
        }
    }
}
