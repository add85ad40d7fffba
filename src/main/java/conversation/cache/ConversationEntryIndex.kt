package conversation.cache

import app.conversation.model.ConversationEntry

/**
 * The conversations list's entries by id, kept in the order they were indexed (the list repository
 * shows a merged list in this order and clears it before a full replace).
 */
class ConversationEntryIndex {
    val entriesById = LinkedHashMap<String, ConversationEntry>()

    /** Adds or replaces each entry under its id. */
    fun indexEntries(entries: List<ConversationEntry>) {
        entries.forEach { entriesById[it.id] = it }
    }
}
