/*
 * Suspending wrapper that awaits g on the given activity's imageViewerScreenCoordinator.
 */
package app.conversation2

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

suspend fun startImageViewerSuspension(activity: ImageViewerActivity) {
    activity.imageViewerScreenCoordinator.g()
}
