package app.viewmodel5

import kotlinx.coroutines.CoroutineScope

class ProfileInfoCoroutine(
    private val viewModel: BaseDecomposeViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused and the fetched result is dropped, so callers only see success or
     * failure.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.interactor.fetchProfileInfo()
    }
}
