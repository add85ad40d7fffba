/*
 * Holds the messaging screen's state as a StateFlow and picks which screen to show. On creation it
 * reads the conversation and notification IDs from saved state: with neither, it resolves the
 * entry point in the background; otherwise it goes straight to a conversation screen. handleAction
 * can re-run resolution, open a conversation from a notification, or reset to Loading. Analytics
 * events are each sent in their own viewModelScope coroutine, so sending them never blocks a state
 * change.
 */
package messaging.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsProcessor
import app.analytics.ConversationClosedEvent
import app.analytics.ConversationListOpenedEvent
import app.analytics.ConversationOpenedEvent
import app.analytics.ViewInitEvent
import app.support.ResourceLoader
import app.util2.TaggedHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessagingViewModel(
    private val messagingEntryPointHandler: TaggedHolder,
    private val stateHandle: SavedStateHandle,
    private val analyticsProcessor: AnalyticsProcessor
) : ViewModel() {

    // identifiers
    private var conversationId: String? = stateHandle.getLiveData<String>(CONVERSATION_ID).value
    /**
     * The value -1 marks that no notification ID is present.
     */
    private val notificationId = stateHandle.getLiveData(NOTIFICATION_ID, -1)

    // state
    private val _state: MutableStateFlow<BalanceRepository> = MutableStateFlow(Loading)
    val state: StateFlow<BalanceRepository> = _state.asStateFlow()

    // Init
    init {

        // No conversation ID and no notification ID: resolve the entry point
        if (conversationId == null && notificationId.value == -1) {
            resolveEntryPoint()
        }
        // Otherwise open the conversation screen directly
        else {
            openConversation(notificationId.value, conversationId)
        }
        // Tracked on every creation, whichever branch ran above.
        trackEvent(ViewInitEvent)
    }

    private fun resolveEntryPoint() {
        // This state holds until resolve() returns.
        _state.update { NotificationSettingsViewModel }
        viewModelScope.launch {
            // Any result other than FailedScreen becomes the shown screen, marked as not coming
            // from a push notification.
            when (val entryPoint = messagingEntryPointHandler.resolve()) {
                is FailedScreen -> _state.update { ErrorState(entryPoint.error) }
                else -> _state.update {
                    SuccessState(
                        isPushNotification = false,
                        screen = entryPoint
                    )
                }
            }
        }
    }

    /**
     * Each event is launched on its own and is cancelled along with viewModelScope when the view
     * model is cleared.
     */
    private fun trackEvent(event: ResourceLoader) {
        viewModelScope.launch {
            analyticsProcessor.track(event)
        }
    }

    private fun openConversation(notificationId: Int?, conversationId: String?) {
        _state.update { NotificationSettingsViewModel }

        // A null ID also counts as a conversation, because null differs from -1. With 5,
        // proactiveId is 5 and ConversationOpenedEvent is tracked; with -1, proactiveId is null
        // and ConversationListOpenedEvent is tracked, though the screen is still a
        // ConversationScreen.
        val isConversationFragment = notificationId != -1

        _state.update {
            SuccessState(
                isPushNotification = true,
                screen = ConversationScreen(conversationId = conversationId, proactiveId = notificationId.takeIf { isConversationFragment })
            )
        }

        if (isConversationFragment) {
            trackEvent(ConversationOpenedEvent)
        } else {
            trackEvent(ConversationListOpenedEvent)
        }

    }

    // Actions
    fun handleAction(action: CameraConfig) {
        // BaseResultScope starts entry-point resolution again.
        when (action) {
            is BaseResultScope -> resolveEntryPoint()
            is LaunchFromNotificationAction -> {
                conversationId = action.conversationId
                openConversation(notificationId.value, conversationId)
            }

            ChallengeDetailsEvent -> {
                val currentState = _state.value
                if (currentState is SuccessState) {
                    val currentFragment =
                        if (currentState.screen is ConversationScreen) "ConversationFragment" else "ConversationListFragment"

                    // Only a ConversationScreen that was not opened from a push notification logs
                    // a closed event.
                    if (currentFragment == "ConversationFragment" && !currentState.isPushNotification) {
                        trackEvent(ConversationClosedEvent)
                    }
                }
                _state.update { Loading }
                // Setting the key also updates the notificationId LiveData, so a later
                // LaunchFromNotificationAction sees -1 and tracks the list-opened event.
                stateHandle[NOTIFICATION_ID] = -1
            }
        }
    }
}
