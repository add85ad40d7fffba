package app.kyc

/**
 * What SumsubViewModel asks SumsubActivity to do: start the SDK, or leave verification with an
 * outcome.
 */
interface KycCoordinationEvent : KycFlowEvent {

    object KycAction : KycCoordinationEvent

    object DismissAction : KycCoordinationEvent

    object KycCompleted : KycCoordinationEvent

    object DocsReceived : KycCoordinationEvent

    object VerificationFailed : KycCoordinationEvent

    object LaunchKycWebFlow : KycCoordinationEvent

    object LivenessChallengePassed : KycCoordinationEvent

    object LivenessChallengePassedAction : KycCoordinationEvent

    object LivenessChallengeFailedAction : KycCoordinationEvent

    data class OpenOffer(val offer: ChallengeMessage?) : KycCoordinationEvent

    data class EddFlowCompleted(val offer: ChallengeMessage?) : KycCoordinationEvent

    /** The SDK's expired token was renewed: the running session goes on with [token]. */
    data class TokenRenewed(val token: String) : KycCoordinationEvent
}
