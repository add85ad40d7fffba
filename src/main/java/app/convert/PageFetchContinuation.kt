/*
 * Asks the interactor, as a KycOnboardingChecker, whether KYC onboarding should show.
 */
package app.convert

import app.onboarding.KycOnboardingChecker

suspend fun DashboardViewModel.pageFetch() = (interactor as KycOnboardingChecker).shouldShowKycOnboarding()
