package forgotpassword

/** The verification step opens: the profile's verification status decides whether it goes on. */
object InitAction : SumsubResultEventType

/** The user starts the liveness check: a liveness token is requested. */
object StartSDK : SumsubResultEventType

/** Requests the forgot-password liveness token, with the loader shown. */
object RequestLivenessToken : SumsubResultEventType

/** Back on the step: the profile's verification status is checked again. */
object RefreshVerificationStatus : SumsubResultEventType

/** The verification cannot go on: the step goes back. */
object BackEvent : KycNavigator

/** The token request failed with an API error: the step shows it. */
object ShowApiError : KycNavigator

/** The liveness check passed: the challenges follow. */
object ChallengesEvent : KycNavigator

/** The liveness check asked to finish the onboarding first. */
object CompleteOnboarding : KycNavigator

/** The profile is verified: the step goes on. */
object ProceedEvent : KycNavigator
