/*
 * A KycEvent that pairs an SNS completion result with an SNS SDK state.
 */
package app.kyc

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState

data class SumsubCompletedEvent(
    val result: SNSCompletionResult,
    val state: SNSSDKState
) : KycEvent
