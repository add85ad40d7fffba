/*
 * Payload that carries only an offer uuid string.
 */
package app.util.callback

data class Stake(
    val offerUuid: String
) : Payload
