/*
 * Fetches the liveness check token for the event's transaction id, and the cast throws unless the
 * interactor is a BaseMediator.
 */
package app.viewmodel5

import app.base.BaseMediator
import com.jalronex.application.ui.base.events.GeneralEvent

suspend fun checkLivenessTokenAction(
    viewModel: BaseViewModel,
    event: GeneralEvent.LivenessCheckTokenEvent
): Any? {

    val txUuid = event.txUuid
    return (viewModel.interactor as BaseMediator).internalTransactionOnHoldMediator
        .getLivenessCheckToken(txUuid)

}
