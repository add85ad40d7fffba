/*
 * Sends one event into the view model's shared flows, with GeneralEvent instances going to
 * generalEvents and all others to baseEvents. emit suspends until the collectors take the event.
 */
package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent

class EmitEventCoroutine(
    private val event: BaseEvent,
    private val viewModel: BaseDecomposeViewModel
) {
    suspend fun run() {
        if (event is GeneralEvent) {
            viewModel.generalEvents.emit(event)
        } else {
            viewModel.baseEvents.emit(event)
        }
    }
}
