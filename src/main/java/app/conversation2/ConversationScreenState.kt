package app.conversation2

import android.net.Uri
import app.conversation.model.Conversation
import app.schedule.ConversationEvent
import app.schedule.ConversationEventType
import connection.ConnectionStatus
import app.loadmore.LoadMoreStatus
import app.messaging.MessagingTheme
import messaging.TypingUserState
import typing.TypingUser

/**
 * Data class representing the conversation screen current state.
 */
data class ConversationScreenState(
    val messagingTheme: MessagingTheme = MessagingTheme.DEFAULT,
    val title: String = "",
    val description: String = "",
    val toolbarImageUrl: String = "",
    val messageLog: List<MessageLogEntry> = emptyList(),
    val conversation: Conversation? = null,
    val blockChatInput: Boolean = false,
    val connectionStatus: ConnectionStatus? = null,
    val gallerySupported: Boolean = true,
    val cameraSupported: Boolean = true,
    val composerText: String = "",
    val mapOfDisplayedForms: Map<String, FormFieldsUi> = mutableMapOf(),
    val typingUser: TypingUser = TypingUserState.NONE,
    val showDeniedPermission: Boolean = false,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE,
    val shouldAnnounceMessage: Boolean = false,
    val shouldSeeLatestViewVisible: Boolean = false,
    val isAttachmentsEnabled: Boolean = false,
    val status: ConversationStatus = ConversationStatus.IDLE,
    val scrollToTheBottom: Boolean = false,
    val mapOfDisplayedPostbackStatuses: Map<String, PostbackState> = mutableMapOf(),
    val showPostbackErrorBanner: Boolean = false,
    val postbackErrorText: String = "",
    val restoredUris: List<Uri> = emptyList(),
    val authorizationToken: String? = null,
    val waitTimeBannerType: ConversationEvent = ConversationEventType.NONE,
    val isFormFocused: Boolean = false,
    val accessibilityTitle: String = ""
)
