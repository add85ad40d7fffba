/*
 * Supplies MessagingViewModel with the SavedStateHandle that AbstractSavedStateViewModelFactory
 * keeps for the activity, so the conversation and notification IDs survive recreation; defaultArgs
 * seed that handle.
 */
package messaging.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsProcessor
import app.util2.TaggedHolder
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class MessagingViewModelFactory(
    private val messagingEntryPointHandler: TaggedHolder,
    private val analyticsProcessor: AnalyticsProcessor,
    owner: MessagingActivity,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Returns a MessagingViewModel for every key and requested class, cast to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        MessagingViewModel(messagingEntryPointHandler, handle, analyticsProcessor) as T
}
