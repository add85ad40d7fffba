/*
 * Request body for a normal logout, which calls logout on the auth repository of the interactor,
 * cast to BaseMediator.
 */
package app.viewmodel5

import app.base.BaseMediator
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine2(
    private val viewModel: LogoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val interactor = viewModel.interactor as BaseMediator
        interactor.authRepository.logout()
    }
}
