package messaging.ui

import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

// Suspends for as long as the calling coroutine stays active
internal suspend fun MessagingActivity.refresh() {
    // The suspension described above comes entirely from observeState.
    observeState()
}
