package dto

/**
 * One option of a select field. Its serializer is MessageFieldOptionDtoSerializer.
 */

data class MessageFieldOptionDto(
    val name: String,
    val label: String,
)
