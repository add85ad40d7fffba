/*
 * Converts data-layer objects into domain models. A requirement table becomes Requirements, and a
 * message field DTO becomes one of the conversation content types, chosen by its type string.
 * Missing optional DTO values get fixed defaults, so the built models never receive null for them.
 */
package app.support2

import app.conversation.model.ContentBase
import app.conversation.model.EmailContent
import app.conversation.model.FieldOption
import app.conversation.model.FieldType
import app.conversation.model.MediaItem
import app.conversation.model.TextItem
import crypto.keys.Requirements
import dto.MessageFieldDto
import app.support.RequirementTable

/**
 * An empty requirement list yields the shared Requirements.EMPTY rather than a new object wrapping
 * an empty list.
 */
fun toRequirements(table: RequirementTable): Requirements {
    return if (table.requirementList.isEmpty()) Requirements.EMPTY
    else Requirements(table.requirementList)
}

fun toMessage(dto: MessageFieldDto): ContentBase? {
    val placeholder = dto.placeholder.orEmpty()
    // A null type, or a type string that matches no FieldType value, leaves fieldType null, and
    // the function then returns null.
    val fieldType = FieldType.values().find { it.value == dto.type }
    return when (fieldType) {
        FieldType.SELECT -> TextItem(
            id = dto.id,
            name = dto.name,
            label = dto.label,
            placeholder = placeholder,
            options = dto.options.orEmpty().map { FieldOption(it.name, it.label) },
            selectSize = dto.selectSize ?: 1,
            select = dto.select.orEmpty().map { FieldOption(it.name, it.label) },
        )
        FieldType.EMAIL -> EmailContent(
            dto.id,
            dto.name,
            dto.label,
            placeholder,
            dto.email.orEmpty(),
        )
        FieldType.TEXT -> MediaItem(
            dto.id,
            dto.name,
            dto.label,
            placeholder,
            dto.minSize ?: 1,
            dto.maxSize ?: 128,
            dto.text.orEmpty(),
        )
        else -> null
    }
}
