package app.buy

import app.payment2.PaymentMethod
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import app.zenrirex.Frequency
import effects.UiEvent

/** What the buy review's view model asks its screen (DepositFragment) to do. */
sealed interface DepositEffect : UiEvent

/** Leaves the review. */
data object Close : DepositEffect

/** Opens the deposit into the fiat wallet for the buy (the review's StartEvneLor). */
typealias OpenEvneLor = StartEvneLor

/** Opens the card payment of [fiatAmount] into the wallet [walletUuid] with [method]. */
data class OpenPayment(
    val method: PaymentMethod,
    val walletUuid: String,
    val fiatAmount: Double,
    val sessionData: PaySessionData?,
    val frequency: Frequency?,
    val setup: ZenriRex.Setup?,
) : DepositEffect

/** Shows the exchange sheet over the exchange screen. */
data object OpenExchangeSheet : DepositEffect

/** Opens the VPN check before the payment (the review's location check found a VPN). */
typealias OpenVpnCheck = BuyCryptoSideEffect.VpnDetected

/** Shows the deposit dialog. */
data object ShowDepositDialog : DepositEffect

/** Opens the trade-only screen for the buy review. */
data object OpenElbeTra : DepositEffect

/** The VPN check passed (sent by DepositFragment when the check screen returns OK): the payment starts without the location check. */
object VpnCheckPassed {
    @JvmField
    val instance: BaseEvent = BuyCryptoEvents.SkipGeofencing
}

/** What hosts the buy review: the exchange screen, or a parent fragment. */
interface DepositListener
