/*
 * Prepares the image viewer: it records CONVERSATION as a tracked screen, applies a theme built
 * from the activity's settings and user colors, and then starts ImageViewerLoadingCoroutine.
 */
package app.conversation2

import messaging.ui.ConversationScreen
import messaging.internal.ConversationScreenTracker
import app.support.MessagingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ImageViewerSetupCoroutine(private val activity: ImageViewerActivity) {
    suspend fun CoroutineScope.invoke() {
        // Removing before adding leaves exactly one CONVERSATION entry in the tracker.
        ConversationScreenTracker.screens.removeAll { it == ConversationScreen.CONVERSATION }
        ConversationScreenTracker.screens += ConversationScreen.CONVERSATION
        activity.conversationScreenViewModel.setTheme(
            messagingColors = MessagingHelper.createMessagingColors(
                activity,
                activity.messagingSettings,
                activity.userLightColors,
                activity.userDarkColors,
            )
        )
        // launch starts the loader as a child of this scope, so invoke returns without waiting for
        // it.
        launch { ImageViewerLoadingCoroutine(activity).invoke() }
    }
}
