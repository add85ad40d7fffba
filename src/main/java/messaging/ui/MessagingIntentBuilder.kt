/*
 * Builds an Intent that starts MessagingActivity with the channel key stored in its CREDENTIALS
 * extra.
 */
package messaging.ui

import android.content.Context
import android.content.Intent
import viewmodel.Credentials
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class MessagingIntentBuilder(context: Context, credentials: Credentials) {
    val intent: Intent = Intent(context, MessagingActivity::class.java).apply {
        // For example, a channel key abc is stored as channelKey=abc.
        this.credentials = "channelKey=${credentials.channelKey}"
    }
}
