/*
 * A KycEvent carrying an optional ChallengeMessage and an optional serializable extra.
 */
package app.kyc

import java.io.Serializable

data class DataEvent(
    val scenario: ChallengeMessage?,
    val additionalExtra: Serializable?
) : KycEvent
