package app.viewmodel5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

public suspend fun <R> CollectFlowAction(viewModel: BaseViewModel, action: suspend CoroutineScope.() -> R): R {
    // The action runs on the view model's io dispatcher.
    return withContext(
        viewModel.dispatchers.io,
        { forwardAction(this, action) }
    )
}
