/*
 * Suspend block that takes the view model's interactor, casts down through its mediator to the
 * meta repository, and returns that repository's server status result.
 */
package app.viewmodel5

import app.repository.MetaRepository
import kotlinx.coroutines.CoroutineScope
import app.base.BaseMediator

class FetchCoroutine(
    private val viewModel: BaseViewModel,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tracker = viewModel.interactor
        return ((tracker as BaseMediator).internalMetaMediator.metaRemoteDataSource as MetaRepository).getServerStatus()
    }
}
