package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A select field of a form: its options, how many may be chosen, and the options chosen.
 */
@Serializable
@SerialName("select")
data class TextItem(
    val id: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val options: List<FieldOption>,
    val selectSize: Int,
    val select: List<FieldOption>,
) : ContentBase(FieldType.SELECT) {
    override val title: String
        get() = id
    override val subtitle: String
        get() = label
}
