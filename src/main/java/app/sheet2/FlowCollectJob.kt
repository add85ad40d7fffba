package app.sheet2

import address.ui.EventDispatcher

class FlowCollectJob(
    private val fragment: BaseMviFragment
) {

    // Forwards every emitted event to the fragment's dispatcher
    suspend fun start() {
        val eventFlow = fragment.viewModel.events
        // collect suspends this call until the event stream ends or is cancelled.
        eventFlow.a.collect(EventDispatcher(21, fragment))
    }

}
