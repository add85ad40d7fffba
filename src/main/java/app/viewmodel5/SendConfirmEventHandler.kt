/*
 * A single callback class whose seed chooses how the argument is handled. Seeds 0, 1, 7 and any
 * unlisted seed reset the view model's session and ignore the argument. The other seeds cast the
 * argument to an expected type and turn it into an effect or event on the same view model. Because
 * each of those seeds uses a hard cast, an argument of the wrong type throws.
 */
package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionIds
import effects.ResultFailureEvent
import effects.ServerStatusEffect
import effects.ShowLivenessCheckEffect
import effects.ShowTransactionsOnHoldEffect
import effects.SignWalletLinkEffect

/**
 * Callback for the view model; [seed] selects which of its callbacks this instance is.
 */
class SendConfirmEventHandler(
    private val receiver: BaseViewModel,
    private val seed: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (seed) {
            0 -> {
                receiver.resetSession()
            }
            1 -> {
                receiver.resetSession()
            }
            2 -> {
                // The status is paired with the view model's current language when the effect is
                // built.
                val data = argument as ServerStatusData
                val language = receiver.language
                receiver.emitEffect(ServerStatusEffect(data, language))
            }
            3 -> {
                val token = argument as String
                val effect = ShowLivenessCheckEffect(token)
                receiver.emitEffect(effect)
            }
            4 -> {
                // Only a false result emits the failure effect; true does nothing.
                val ok = argument as Boolean
                if (!ok) {
                    receiver.emitEffect(ResultFailureEvent)
                }
            }
            5 -> {
                val event = argument as BaseEvent
                receiver.dispatchEvent(event)
            }
            6 -> {
                val transaction = argument as Transaction
                // The flags are checked in order, so a transaction that needs both counterparty
                // info and a signature shows only the on-hold effect. If none of the three flags
                // is set, nothing is emitted.
                if (transaction.status.isNeedCounterpartyInfo) {
                    receiver.emitEffect(
                        ShowTransactionsOnHoldEffect(
                            TransactionIds(transaction.walletUuid, transaction.uuid)
                        )
                    )
                } else if (transaction.status.isNeedSignature) {
                    receiver.emitEffect(
                        SignWalletLinkEffect(
                            TransactionIds(transaction.walletUuid, transaction.uuid)
                        )
                    )
                } else if (transaction.status.isLivenessCheck) {
                    // Liveness is handled by dispatching a token event keyed by the transaction
                    // uuid, not by emitting an effect directly.
                    receiver.dispatchEvent(GeneralEvent.LivenessCheckTokenEvent(transaction.uuid))
                }
            }
            7 -> {
                receiver.resetSession()
            }
            else -> {
                receiver.resetSession()
            }
        }
    }
}
