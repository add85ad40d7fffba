/*
 * Holds the signing screen's UUIDs and sign link, and turns fragment events into repository calls
 * whose results come back through SignWalletCallback. DataEvent must arrive before either request,
 * since both read the UUIDs.
 */
package ui.transaction

import com.jalronex.application.ui.base.events.BaseEvent
import app.flow4.TransactionInteractor
import app.viewmodel5.LogoutViewModel
import com.jalronex.domain.enums.transaction.TransactionStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.milliseconds

internal class TransactionSignWalletViewModel(
    interactor: TransactionInteractor
) : LogoutViewModel(
    interactor,
    TransactionSignWalletState(false)
) {

    /**
     * Delegates.notNull throws if read before a DataEvent has set it.
     */
    var transactionUuid by Delegates.notNull<String>()
    var walletUuid by Delegates.notNull<String>()
    var signLink = ""

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                transactionUuid = event.transactionUuid
                walletUuid = event.walletUuid
            }
            is BackEvent3 -> {
                // A cached link is reopened directly; otherwise it is fetched and then cached by
                // the kind 0 callback.
                if(signLink.isNotBlank()) emitUiEvent(OpenLinkEffect(signLink))
                else launchCoroutine(event) { (interactor as TransactionInteractor).repository.getSignWalletLink(transactionUuid) }.launchWithSuccessHandler(SignWalletCallback(this, 0))
            }
            is signwallet.TransactionSignBackClicked -> emitUiEvent(event)
            is BluetoothProbe -> {
                // Loading stays on until the kind 1 or kind 2 callback clears it.
                updateState { TransactionSignWalletState(true) }
                launchCoroutine(event) {
                    (interactor as TransactionInteractor).repository
                        .getTransaction(walletUuid, transactionUuid)
                        .map { it?.status }
                        .timeout(5000.milliseconds)
                        .first { it != TransactionStatus.PENDING }
                }.apply {
                    enabled = false
                }.launchWithErrorHandler(SignWalletCallback(this, 1), SignWalletCallback(this, 2))

            }
        }
    }


}
