/*
 * A KycEvent holding only the new SNS SDK state.
 */
package app.kyc

import com.ixrevan.sns.core.data.model.SNSSDKState

data class SumsubStateEvent(
    val newState: SNSSDKState
) : KycEvent
