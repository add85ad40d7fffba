package com.ixrevan.sns.core.data.model

/**
 * How the SDK was closed, handed to onCompleted together with the last [SNSSDKState].
 */
sealed class SNSCompletionResult {

    /** The SDK was closed by the applicant or finished its flow. */
    object SuccessTermination : SNSCompletionResult() {
        override fun toString(): String = "SuccessTermination"
    }

    /** The SDK was closed by an error. */
    data class AbnormalTermination(val exception: Throwable?) : SNSCompletionResult()
}
