/*
 * A screen state holding everything the confirmation step needs: the chosen option, optional
 * session data and setup, the buy intent, the wallet UUID and the fee. PaymentReviewIntentSetter
 * takes the same six values. Two states are equal only when all six fields match, and hashCode
 * mixes the fields in the same order.
 */
package app.payment2

import app.buy.ui.BuyIntent
import app.events.Formatting
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex

internal class GoToConfirmation(
    val option: PaymentOptionItem,
    val paymentSessionData: PaySessionData?,
    val zenriRexSetup: ZenriRex.Setup?,
    val buyIntent: BuyIntent,
    val walletUuid: String,
    val fee: Double
) : PaymentScreenState {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GoToConfirmation) {
            return false
        }
        if (option != other.option) {
            return false
        }
        if (paymentSessionData != other.paymentSessionData) {
            return false
        }
        if (this.zenriRexSetup != other.zenriRexSetup) {
            return false
        }
        if (buyIntent != other.buyIntent) {
            return false
        }
        if (walletUuid != other.walletUuid) {
            return false
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so states that are equal on the fee also hash alike.
        return if (java.lang.Double.compare(
                fee, other.fee
            ) != 0
        ) {
            false
        } else {
            true
        }
    }

    /**
     * This is a 31-multiplier chain in which each null field contributes 0. The walletUuid step
     * goes through Formatting.hashCombineString, and fee.hashCode() is added last with no further
     * multiply.
     */
    override fun hashCode(): Int {
        val i = option.hashCode() * 31
        val i1 = (i + (paymentSessionData?.hashCode() ?: 0)) * 31
        val i2 = (i1 + (zenriRexSetup?.hashCode() ?: 0)) * 31
        val c = buyIntent.hashCode() + i2
        val d = Formatting.hashCombineString(c * 31, 31, walletUuid)
        return fee.hashCode() + d
    }

    override fun toString(): String {
        return "GoToConfirmation(option=" + option + ", paymentSessionData=" + paymentSessionData + ", zenriRexSetup=" + zenriRexSetup + ", buyIntent=" + buyIntent + ", walletUuid=" + walletUuid + ", fee=" + fee + ")"
    }
}
