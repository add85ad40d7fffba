package app.util2

/** The conversation fields the host app set, sent as metadata when a conversation starts. */
class TaggedHolder(private val fields: Map<String, String> = emptyMap()) {
    fun buildTicketMetadata(): Map<String, String>? = fields.takeIf { it.isNotEmpty() }
}
