/*
 * Email field response with an id (wire name _id), a name, a label and an address, serialized by
 * EmailSerializer.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = EmailSerializer::class)
@SerialName("email")
data class Email(
    @SerialName("_id") val id: String,
    val name: String,
    val label: String,
    val email: String,
) : StringValueBase("email")
