package app.convert

import app.flow.continuations3.OnboardingStateChecker
import kotlinx.coroutines.CoroutineScope

class LanguageUpdater(
    val request: LanguageSelectedEvent,
    val viewModel: DashboardState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the interactor is an OnboardingStateChecker.
        val checker = viewModel.interactor as OnboardingStateChecker
        val language = request.selectedLanguage
        // A changed language only updates the app setting; an unchanged one is stored in the profile
        if (language != checker.profileMediator.applicationLanguage) {
            // Changing the language calls only this setter; setProfileLanguage is not reached in
            // that case.
            checker.profileMediator.applicationLanguage = language
        } else {
            checker.profileMediator.setProfileLanguage(language)
        }
    }
}
