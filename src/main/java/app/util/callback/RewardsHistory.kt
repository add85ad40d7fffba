/*
 * Payload whose only field is a staking uuid string.
 */
package app.util.callback

data class RewardsHistory(
    val stakingUuid: String,
) : Payload
