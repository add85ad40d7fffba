/*
 * Runs the activity's setup in a fixed order: initialization as a child job, then the color theme
 * built from what that job set up, then a block that runs each time the activity reaches STARTED.
 */
package messaging.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.support.MessagingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal suspend fun CoroutineScope.setupActivity(activity: MessagingActivity) {
    val activityInitJob = launch { activity.initialize() }
    // Stored so forwardConversation can join it before sending an action to the view model.
    activity.activityInitJob = activityInitJob
    // The theme needs the settings and colors set up by the initialization job
    activityInitJob.join()

    activity.messagingTheme = MessagingHelper.createMessagingColors(
        activity,
        activity.messagingSettings,
        activity.userLightColors,
        activity.userDarkColors,
    )

    // repeatOnLifecycle keeps this function suspended until the lifecycle is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ImageGatheringInteractor(imagesGatherer = activity.imagesGatherer, flow = flow<ImageState> {})
    }
}
