package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent

suspend fun emitEventAction(viewModel: BaseViewModel, event: BaseEvent) {
    // GeneralEvent goes to resumeTrigger. Every other BaseEvent goes to profileInfoTrigger.
    when (event) {
        is GeneralEvent -> {
            viewModel.resumeTrigger.emit(event)
        }
        else -> {
            viewModel.profileInfoTrigger.emit(event)
        }
    }
}
