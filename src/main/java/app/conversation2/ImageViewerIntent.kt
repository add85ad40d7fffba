/*
 * Builds an Intent that starts ImageViewerActivity, sets its credentials through the credentials
 * extension, and adds the conversation id extra only when one is given.
 */
package app.conversation2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import messaging.ui.credentials
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ImageViewerIntent(context: FragmentActivity, credentials: String, conversationId: String?) {
    val intent = Intent(context, ImageViewerActivity::class.java).apply {
        this.credentials = credentials

        if (conversationId != null) {
            putExtra("ConversationFragment.ARG_CONVERSATION_ID", conversationId)
        }
    }
}
