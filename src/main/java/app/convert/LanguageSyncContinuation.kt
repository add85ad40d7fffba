package app.convert

import app.onboarding.KycOnboardingChecker
import com.jalronex.domain.enums.Language

// Offers a language switch when the profile language differs from the application language;
// stores the application language when the profile has none.
suspend fun DashboardViewModel.syncLanguage()
{
    val checker = interactor as KycOnboardingChecker
    // Opting out skips both the switch offer and storing a default.
    if (checker.mediator.dontShowLanguageChooserOnLogin)
        return
    val result: Language? = checker.mediator.getProfileLanguage()
    val applicationLanguage = checker.mediator.applicationLanguage
    if (result != null)
    {
        // Matching languages need no prompt.
        if (result != applicationLanguage)
            setValue(ShowPlaceOnboardingEffect(result, applicationLanguage))
    } else
        checker.mediator.setProfileLanguage(applicationLanguage)
}
