/*
 * Payload that carries only a staking uuid string.
 */
package app.util.callback

data class BackToStaked(
    val stakingUuid: String,
) : Payload
