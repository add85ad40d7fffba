/*
 * Serializable token claims: email, phone, country code and the iat issue time.
 */
package app.auth.state

import kotlinx.serialization.Serializable

@Serializable
internal data class Payload(
    val email: String,
    val phone: String,
    val countryCode: String,
    val iat: Long
)
