/*
 * Event that starts withdraw confirmation with the given withdraw parameters.
 */
package app.binding

import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

data class StartConfirmationEvent(val params : FiatWithdrawParams) : WalletEvent {
    override fun toString(): String = "StartConfirmation(params=$params)"
}
