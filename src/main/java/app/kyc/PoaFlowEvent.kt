/*
 * A KycEvent wrapping one token string; mapper kind 0 builds it.
 */
package app.kyc

data class PoaFlowEvent(
    val token: String,
) : KycEvent
