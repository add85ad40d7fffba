package app.onboarding

/** The dashboard interactor under the name the dashboard's page fetch casts it to (it answers shouldShowKycOnboarding). */
typealias KycOnboardingChecker = app.flow.continuations3.OnboardingStateChecker
