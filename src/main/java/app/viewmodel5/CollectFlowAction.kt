package app.viewmodel5

import Cq.D_2
import app.coroutine.CoroutineBuilders
import app.util3.DispatcherHolder

public suspend fun <R> CollectFlowAction(viewModel: BaseViewModel, action: suspend D_2.() -> R): R {
    // The action runs on the holder's dispatcher. The cast fails unless dispatchers is a
    // DispatcherHolder.
    return CoroutineBuilders.withDispatcher(
        (viewModel.dispatchers as DispatcherHolder).dispatcher,
        { forwardAction(this, action) }
    )
}
