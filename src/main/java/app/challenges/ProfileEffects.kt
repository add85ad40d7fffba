package app.challenges

/*
 * The profile screen's one-off effects that ChallengesFragment.handleScreenAction handles and the
 * profile view model and its callbacks send.
 */

/** Opens the identity verification from the profile's KYC row. */
data object OpenKycProfileEffect : ChallengeEffect

/** Opens the identity verification from the profile's verification status. */
data object OpenSumsubProfileEffect : ChallengeEffect

/** Opens the account settings. */
data object IdleState : ChallengeEffect

/** Opens the system notification settings of the app. */
data object OpenNotificationSettingsEffect : ChallengeEffect

/** Opens the language settings. */
data object OpenLanguageSettingsEffect : ChallengeEffect

/** Opens the settings menu (the settings navigator's onBack). */
data object BackNavigationEffect : ChallengeEffect

/** Closes the screen and hides the keyboard. */
data object DismissAction : ChallengeEffect

/** Opens the referral program from the profile's referral row (when the program is open to the user). */
data object ReferralOpenEvent : ChallengeEffect
