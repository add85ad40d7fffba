/*
 * Holds the loaded payment options state: card options, two other option lists, the secured flag,
 * intent, wallet, fee, frequency and any open sheet. The screen, the bank transfer path and the
 * error handler all read it.
 */
package app.payment2

import app.buy.ui.BuyIntent
import app.zenrirex.Frequency
import com.jalronex.domain.entities.data.payments.Fee

data class ReadyState(
    val cards: List<Any?>,
    val othersTop: List<Any?>,
    val othersBottom: List<Any?>,
    val isSecuredVisible: Boolean,
    val buyIntent: BuyIntent?,
    val walletUuid: String?,
    val fee: Fee,
    val zenriRexFrequency: Frequency?,
    override val bottomSheet: PaymentResult?,
) : PaymentFlow() {

    /**
     * Prints the label Ready instead of the class name, keeping the fields in constructor order.
     */
    override fun toString(): String =
        "Ready(cards=" + cards + ", othersTop=" + othersTop + ", othersBottom=" + othersBottom +
            ", isSecuredVisible=" + isSecuredVisible + ", buyIntent=" + buyIntent + ", walletUuid=" + walletUuid +
            ", fee=" + fee + ", zenriRexFrequency=" + zenriRexFrequency + ", bottomSheet=" + bottomSheet + ")"
}
