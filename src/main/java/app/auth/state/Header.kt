/*
 * Serializable token header; the no-argument constructor gives alg "none" and typ "JWT".
 */
package app.auth.state

import kotlinx.serialization.Serializable

@Serializable
internal data class Header(
    val alg: String,
    val typ: String
) {
    constructor() : this("none", "JWT")
}
