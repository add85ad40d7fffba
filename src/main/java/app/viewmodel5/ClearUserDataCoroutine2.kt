/*
 * Request body for a forced logout, which clears stored user data through the auth repository of
 * the view model's interactor, cast to BaseMediator.
 */
package app.viewmodel5

import app.base.BaseMediator
import kotlinx.coroutines.CoroutineScope

class ClearUserDataCoroutine2(
    private val viewModel: LogoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val interactor = viewModel.interactor as BaseMediator
        interactor.authRepository.clearUserData()
    }
}
