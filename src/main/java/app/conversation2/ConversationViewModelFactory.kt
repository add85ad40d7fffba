/*
 * Builds ConversationViewModel instances for the saved-state ViewModel API. Each one gets the
 * dependencies held by this factory plus the SavedStateHandle that
 * AbstractSavedStateViewModelFactory creates for the owner and default bundle. The owner and
 * bundle go only to the superclass, which supplies that handle when create is called.
 */
package app.conversation2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.analytics.AnalyticsProcessor
import messaging.internal.ConversationScreenTracker
import app.conversation.screen.ConversationTitleProvider
import app.conversation.screen.NewMessagesDividerHandler
import app.conversation.screen.UploadFileResourceProvider
import app.events.MessagingEventDispatcher
import app.messagelog.MessageLogEntryMapper
import app.waittime.WaitTimeBannerService
import com.google.crypto.tink.internal.q_2
import kotlinx.coroutines.CoroutineScope
import messaging.MessagingSettings

/**
 * Provides a way to create and retrieve the [ConversationViewModel].
 *
 * @see ViewModelProvider.Factory
 */
internal class ConversationViewModelFactory(
    private val messagingSettings: MessagingSettings,
    private val messageLogEntryMapper: MessageLogEntryMapper,
    private val newMessagesDividerHandler: NewMessagesDividerHandler,
    private val sdkCoroutineScope: CoroutineScope,
    private val uploadFileResourceProvider: UploadFileResourceProvider,
    private val conversationScreenRepository: ConversationScreenRepository,
    private val typingEvents: q_2,
    private val conversationTitleProvider: ConversationTitleProvider,
    private val waitTimeBannerService: WaitTimeBannerService,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: AnalyticsProcessor,
    owner: SavedStateRegistryOwner,
    bundle: Bundle?
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    /**
     * The same ConversationScreenTracker object is handed to every view model this factory
     * creates.
     */
    private val visibleScreenTracker = ConversationScreenTracker

    /**
     * Builds a ConversationViewModel whatever key or modelClass is passed and casts it to T
     * without a check. The argument order must match the ConversationViewModel constructor. Values
     * stored in the handle outlive process recreation through the owner's saved state.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = ConversationViewModel(
        messagingSettings,
        messageLogEntryMapper,
        newMessagesDividerHandler,
        handle,
        visibleScreenTracker,
        sdkCoroutineScope,
        uploadFileResourceProvider,
        conversationScreenRepository,
        typingEvents,
        conversationTitleProvider,
        waitTimeBannerService,
        messagingEventDispatcher,
        analyticsProcessor
    ) as T
}
