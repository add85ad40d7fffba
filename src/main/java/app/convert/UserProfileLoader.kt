/*
 * Returns null unless the checker says KYC onboarding should be shown. Otherwise it puts the
 * profile's first name, the checker's formatted last date and the current application language
 * into a new ErrorCause.
 */
package app.convert

import app.flow.continuations3.OnboardingStateChecker
import kotlinx.coroutines.CoroutineScope

class UserProfileLoader(
    val viewModel: DashboardState
) : suspend (CoroutineScope) -> ErrorCause? {

    override suspend fun invoke(scope: CoroutineScope): ErrorCause? {
        val checker = viewModel.interactor as OnboardingStateChecker
        if (!checker.shouldShowKycOnboarding()) {
            return null
        }
        val firstName = checker.profileMediator.firstName
        val lastDate = checker.formattedLastDate()
        return ErrorCause(
            firstName,
            lastDate,
            checker.profileMediator.applicationLanguage
        )
    }
}
