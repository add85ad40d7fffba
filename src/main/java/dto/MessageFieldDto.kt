/*
 * Describes one message field; each options and select entry goes through
 * MessageFieldOptionDtoSerializer, and metadata values go through a contextual serializer.
 */
package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every element, nullable ones included, is marked required.
 */
@Serializable
data class MessageFieldDto(
    val id: String,
    val name: String,
    val label: String,
    val type: String,
    val metadata: Map<String, @Contextual Any>?,
    val placeholder: String?,
    val text: String?,
    val minSize: Int?,
    val maxSize: Int?,
    val email: String?,
    val options: List<@Serializable(with = MessageFieldOptionDtoSerializer::class) MessageFieldOptionDto>?,
    val select: List<@Serializable(with = MessageFieldOptionDtoSerializer::class) MessageFieldOptionDto>?,
    val selectSize: Int?
)
