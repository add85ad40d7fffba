package app.util2

/**
 * A holder the optimiser merged from several classes: its other callers build it by kind
 * (TaggedHolder(1) for the guide repository, TaggedHolder(10, owner) in the rate history,
 * TaggedHolder(21, parsers, pool, flag) for Glide, TaggedHolder(factory, editText) in
 * BaseBindingFragment, the messaging entry point's resolve()). Only the part the chat's guest
 * processor uses is written yet: the conversation fields the host app set, sent as metadata when a
 * conversation starts. The other parts add their constructors and members as they come in.
 */
class TaggedHolder(private val fields: Map<String, String> = emptyMap()) {
    fun buildTicketMetadata(): Map<String, String>? = fields.takeIf { it.isNotEmpty() }
}
