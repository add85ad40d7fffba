/*
 * Routes an event to one of two view model streams according to its type.
 */
package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent

suspend fun emitEventAction(viewModel: BaseViewModel, event: BaseEvent) {
    // GeneralEvent subtypes go to _generalEvents, and any other BaseEvent goes to _events.
    when (event) {
        is GeneralEvent -> {
            viewModel._generalEvents.emit(event)
        }
        else -> {
            viewModel._events.emit(event)
        }
    }
}
