/*
 * A KycEvent that carries a single token string and nothing else.
 */
package app.kyc

data class DataLivenessCheckEvent(
    val token: String
) : KycEvent
