package app.auth.events

import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent

/** Sends its events to [viewModel], in the order they are sent. */
class EventSender(private val viewModel: BaseViewModel) {
    fun send(event: BaseEvent) = viewModel.dispatchEvent(event)
}
