/*
 * Turns conversations from ConversationKit into ConversationEntry lists inside
 * ConversationsListState, with the shared ConversationEntryIndex as the store that collapses
 * entries by id. Paging paths map raw conversations on defaultDispatcher through the mapper, feed
 * the result into the index, and some of them rebuild the state list from entriesById.
 * Single-message updates go through mergeEntry, which reworks the state list alone and leaves the
 * index as it is. The load-more entry is stripped before combined lists are indexed and is put
 * back only through updateLoadMoreItem.
 */
package conversations.list

import app.conversation.model.ConversationEntry
import app.loadmore.LoadMoreStatus
import app.conversationkit.ConversationKit
import app.core.ErrorHolder
import app.core.ResultHolder
import app.conversation.model.Conversation
import app.conversation.model.ConversationsPagination
import app.conversationkit.model.Message
import app.conversations.list.ConversationsListState
import app.conversations.list.InitialState
import app.conversations.list.Scenario
import app.exchange3.MultiKeyComparator
import app.messaging.MessagingTheme
import conversation.cache.ConversationEntryIndex
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class ConversationsListRepository(
    private val conversationKit: ConversationKit,
    private val defaultDispatcher: CoroutineDispatcher,
    private val mapper: ConversationsListMapper,
    private val conversationsListInMemoryCache: ConversationEntryIndex,
) {

    /**
     * Writes the previous list plus the new page over the whole index, so the resulting list holds
     * only what indexEntries keeps from those two, sorted, with conversationsCount taken from the
     * same index.
     */
    suspend fun loadConversationsSafely(
        state: ConversationsListState,
        shouldResetState: Boolean,
        loadMoreThreshold: Int
    ): ConversationsListState {
        return try {
            when (val conversations = conversationKit.loadConversations(loadMoreThreshold)) {
                is ResultHolder -> {
                    // Assumes a successful result carries ConversationsPagination; any other value
                    // throws here and ends up as FAILED_CONVERSATIONS in the catch below.
                    val data = conversations.value as ConversationsPagination
                    val newConversations = withContext(defaultDispatcher) {
                        data.conversations.map { mapper.toConversationEntry(it, state.messagingTheme) }
                    }
                    // state.conversations may still hold the load-more entry from the last page,
                    // so it is filtered out before it can land in the index.
                    replaceCache(removeLoadMoreItems(state.conversations + newConversations))
                    val entriesById = conversationsListInMemoryCache.entriesById
                    state.copy(
                        scenario = Scenario.SUCCESS,
                        conversations = entriesById.toMap().values.sortedWith(MultiKeyComparator(14)).toPersistentList(),
                        hasConfirmMessage = data.hasMore,
                        conversationsCount = entriesById.toMap().values.size,
                    )
                }

                is ErrorHolder -> {
                    // With shouldResetState false a failed load leaves the state untouched, so the
                    // current list stays on screen.
                    if (shouldResetState) {
                        state.copy(scenario = Scenario.FAILED_CONVERSATIONS)
                    } else {
                        state
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a failed load.
            if (e is CancellationException) throw e
            state.copy(scenario = Scenario.FAILED_CONVERSATIONS)
        }
    }

    /**
     * Unlike the other loaders, the state list becomes only this batch, and the index gains the
     * batch without being cleared.
     */
    suspend fun fetchAndCacheConversations(
        state: ConversationsListState,
        scenario: Scenario,
        conversations: List<Conversation>,
        hasConfirmMessage: Boolean,
    ): ConversationsListState {
        val newConversations = withContext(defaultDispatcher) {
            conversations.map { mapper.toConversationEntry(it, state.messagingTheme) }
        }

        // An empty batch changes only the scenario; the old list and hasConfirmMessage stay as
        // they were.
        if (newConversations.isEmpty()) return state.copy(scenario = scenario)

        conversationsListInMemoryCache.indexEntries(newConversations)

        return state.copy(scenario = scenario, conversations = newConversations.toPersistentList(), hasConfirmMessage = hasConfirmMessage)
    }

    suspend fun mergeConversations(
        conversations: List<Conversation>,
        state: ConversationsListState,
        hasConfirmMessage: Boolean
    ): ConversationsListState {
        val newConversations = withContext(defaultDispatcher) {
            conversations.map { mapper.toConversationEntry(it, state.messagingTheme) }
        }

        // The index is not cleared, so entries indexed earlier stay and show up in the rebuilt
        // list; this list is taken in map order with no sort.
        conversationsListInMemoryCache.indexEntries(removeLoadMoreItems(state.conversations + newConversations))
        val entriesById = conversationsListInMemoryCache.entriesById

        return state.copy(
            conversations = entriesById.toMap().values.toPersistentList(),
            hasConfirmMessage = hasConfirmMessage,
            conversationsCount = entriesById.toMap().size,
        )
    }

    /**
     * Clearing first drops every id missing from updatedConversations; indexing alone would keep
     * them.
     */
    fun replaceCache(updatedConversations: List<ConversationEntry>) {
        conversationsListInMemoryCache.entriesById.clear()
        conversationsListInMemoryCache.indexEntries(updatedConversations)
    }

    fun getUnreadCount(conversationId: String): Int {
        val entry = conversationsListInMemoryCache.entriesById[conversationId] ?: return 0
        // Returns 0 for an unknown id; the cast throws if the stored entry is not a
        // ConversationItem.
        return (entry as ConversationEntry.ConversationItem).numOfUnreadMessages
    }

    // Adds the load-more item when needed, or updates the status of the one already in the list.
    fun updateLoadMoreItem(
        conversations: PersistentList<ConversationEntry>,
        loadMoreStatus: LoadMoreStatus,
        messagingTheme: MessagingTheme,
    ): PersistentList<ConversationEntry> {
        // Works on a mutable copy so the caller's persistent list is never changed.
        var updatedConversations = conversations.toMutableList()
        val loadMoreText = mapper.context.getString(2131888467)
        val loadMoreItem = ConversationEntry.LoadMore(
            ConversationEntry.LOAD_MORE_ID,
            messagingTheme.onBackgroundColor,
            messagingTheme.primaryColor,
            loadMoreStatus,
            loadMoreText,
        )
        // When a load-more entry exists, only its status is copied over (colour and text stay) and
        // the method returns early, so a NONE status keeps the entry in the list rather than
        // removing it.
        for (entry in conversations) {
            if (loadMoreItem.id == entry.id && entry is ConversationEntry.LoadMore) {
                if (loadMoreItem.status != entry.status) {
                    updatedConversations = updatedConversations.map {
                        if (it is ConversationEntry.LoadMore) it.copy(status = loadMoreItem.status) else it
                    }.toMutableList()
                }
                return updatedConversations.toPersistentList()
            }
        }
        // With no load-more entry present, one is appended at the end unless the status is NONE.
        if (loadMoreStatus != LoadMoreStatus.NONE) {
            updatedConversations.add(loadMoreItem)
        }
        return updatedConversations.toPersistentList()
    }

    suspend fun updateConversation(
        conversationId: String,
        message: Message,
        state: ConversationsListState,
        isRead: Boolean = false,
        isNewMessage: Boolean = false,
    ): ConversationsListState = withContext(defaultDispatcher) {
        // Mapping and merging both run on defaultDispatcher, and only the returned state changes;
        // the index is left as it was.
        val entry = mapper.toConversationItem(conversationId, message, state.messagingTheme, isRead, isNewMessage)
        mergeEntry(entry, state, state.conversations)
    }

    fun withCreateConversationState(
        isSuccess: Boolean = false,
        isLoading: Boolean = false,
        state: ConversationsListState,
    ): ConversationsListState {
        // isSuccess wins over isLoading, and both false gives FAILED.
        val createConversationState: InitialState = if (isSuccess) {
            InitialState.SUCCESS
        } else if (isLoading) {
            InitialState.LOADING
        } else {
            InitialState.FAILED
        }

        return state.copy(
            createConversationState = createConversationState
        )
    }

    // Replaces the entry with the same id (or adds it) and re-maps the other entries.
    private fun mergeEntry(
        entry: ConversationEntry,
        state: ConversationsListState,
        entries: Collection<ConversationEntry>,
    ): ConversationsListState {
        val updatedEntries = ArrayList<ConversationEntry>()
        var isExisting = false
        // Each other entry is passed through mapper.updateEntry; a missing id is appended, and the
        // final sort fixes where the entry ends up either way.
        for (existing in entries) {
            if (existing.id == entry.id) {
                updatedEntries.add(entry)
                isExisting = true
                continue
            }
            updatedEntries.add(mapper.updateEntry(existing, state.messagingTheme))
        }
        if (!isExisting) {
            updatedEntries.add(entry)
        }
        updatedEntries.sortWith(MultiKeyComparator(16))
        return state.copy(conversations = updatedEntries.toList().toPersistentList())
    }

    /** The list event handler's name for [getUnreadCount]. */
    fun unreadMessageCount(conversationId: String): Int = getUnreadCount(conversationId)

    /** The view model's call form: the create-conversation request is under way. */
    fun markCreatingConversation(state: ConversationsListState): ConversationsListState =
        withCreateConversationState(isLoading = true, state = state)

    companion object {
        // Zeroes the unread count on a copy; a LoadMore entry makes the cast throw.
        fun copyConversationItem(
            original: ConversationEntry
        ): ConversationEntry.ConversationItem =
            (original as ConversationEntry.ConversationItem).copy(numOfUnreadMessages = 0)

        // Drops the load-more item from the list.
        fun removeLoadMoreItems(entries: List<ConversationEntry>): List<ConversationEntry> {
            // Matches on id alone, so any entry carrying LOAD_MORE_ID is dropped whatever its
            // type.
            return entries.filter { it.id != ConversationEntry.LOAD_MORE_ID }
        }
    }
}
