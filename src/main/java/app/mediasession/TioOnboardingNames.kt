package app.mediasession

/** Where the tio onboarding's main action leads: the treasure hunt screen. */
typealias TioOnboardingDestination = MelriZoFragment
