package app.viewmodel5

import app.repository.MetaRepository
import kotlinx.coroutines.CoroutineScope
import mediation.BaseMediator

class FetchCoroutine(
    private val viewModel: BaseViewModel,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tracker = viewModel.tracker
        // Either cast throws if the tracker or its repository has another type. The result is
        // returned untyped.
        return ((tracker as BaseMediator).source.repository as MetaRepository).fetch()
    }
}
