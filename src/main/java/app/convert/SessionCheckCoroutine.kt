/*
 * Suspends while the view model's interactor, cast to OnboardingStateChecker, loads additional
 * info, and returns what that call gives back.
 */
package app.convert

import app.flow.continuations3.OnboardingStateChecker
import kotlinx.coroutines.CoroutineScope

class SessionCheckCoroutine(
    val viewModel: DashboardState
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return (viewModel.interactor as OnboardingStateChecker)
            .loadAdditionalInfo()
    }
}
