package com.ixrevan.sns.core.data.model

/**
 * The state of a verification as the SDK reports it to the host app (onStateChanged and, as the
 * last state, onCompleted).
 */
sealed class SNSSDKState {

    /** The SDK is set up and the applicant's steps are loaded. */
    object Ready : SNSSDKState()

    /** The applicant has not submitted anything yet. */
    object Initial : SNSSDKState()

    /** Some steps are submitted, others are still to be done. */
    object Incomplete : SNSSDKState()

    /** Every step is submitted and waits for review. */
    object Pending : SNSSDKState()

    /** The review ended in approval. */
    object Approved : SNSSDKState()

    /** The review ended in a final rejection. */
    object FinallyRejected : SNSSDKState()

    /** The review asks the applicant to resubmit. */
    object TemporarilyDeclined : SNSSDKState()

    /** The verification could not go on; [message] says why. */
    data class Failed(val message: String?) : SNSSDKState()

    override fun toString(): String = this::class.java.simpleName
}
