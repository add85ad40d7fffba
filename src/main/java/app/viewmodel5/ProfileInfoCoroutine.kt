package app.viewmodel5

import app.base.BaseMediator
import kotlinx.coroutines.CoroutineScope

class ProfileInfoCoroutine(
    private val viewModel: BaseDecomposeViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused and the fetched result is dropped, so callers only see success or
     * failure. Throws ClassCastException unless interactor is a BaseMediator.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (viewModel.interactor as BaseMediator).internalProfileMediator.updateProfileInfo()
    }
}
