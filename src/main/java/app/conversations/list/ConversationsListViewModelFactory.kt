/*
 * Builds ConversationsListViewModel for the host activity through
 * AbstractSavedStateViewModelFactory, which supplies the SavedStateHandle. The factory passes that
 * handle and the services it was given into the view model, with no default saved-state arguments.
 */
package app.conversations.list

import analytics.AnalyticsProcessor
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import messaging.internal.ConversationScreenTracker
import conversationkit.ConversationKit
import conversations.list.ConversationsListRepository
import events.MessagingEventDispatcher
import messaging.MessagingSettings
import ui.HostActivity

class ConversationsListViewModelFactory(
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ConversationKit,
    private val repository: ConversationsListRepository,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: AnalyticsProcessor,
    activity: HostActivity
) : AbstractSavedStateViewModelFactory(activity, null) {
    /**
     * The tracker object itself is passed, so every view model built here shares one tracker.
     */
    private val visibleScreenTracker = ConversationScreenTracker

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are ignored; every request gets a ConversationsListViewModel cast to
        // T.
        return ConversationsListViewModel(
            messagingSettings,
            conversationKit,
            handle,
            repository,
            visibleScreenTracker,
            messagingEventDispatcher,
            analyticsProcessor
        ) as T
    }
}
