/*
 * Payload that carries only a staking uuid, like BackToStaked.
 */
package app.util.callback

data class Staked(
    val stakingUuid: String
) : Payload
