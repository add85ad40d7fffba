/*
 * Extension callbacks that turn request results and events into effects or emitted events of a
 * BaseDecomposeViewModel.
 */
package app.viewmodel5

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import effects.ResultFailureEvent
import effects.ServerStatusEffect

// Callbacks handed to requests by BaseDecomposeViewModel.
fun BaseDecomposeViewModel.onVersionChecked(supported: Boolean) {
    // A supported version sends nothing; only false sends the failure effect.
    if (!supported) ResultFailureEvent.sendEffect()
}

fun BaseDecomposeViewModel.forwardEvent(event: BaseEvent) {
    event.emitEvent()
}

fun BaseDecomposeViewModel.onServerStatus(data: ServerStatusData) {
    ServerStatusEffect(data, language).sendEffect()
}
