/*
 * Serializable pair of write key and API host, encoded under a fixed serial name.
 */
package app.analytics.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.customer.sdk.data.model.Settings")
data class Settings(
    val writeKey: String,
    val apiHost: String,
)
