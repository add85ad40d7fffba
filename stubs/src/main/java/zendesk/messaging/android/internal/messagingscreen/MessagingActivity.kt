// Stand-in for the messaging SDK's messaging screen (zendesk.messaging.android.internal.messagingscreen.MessagingActivity), which no registry here serves:
// a plain activity, so that the app's intents that name it resolve and can be started.
package zendesk.messaging.android.internal.messagingscreen

import androidx.appcompat.app.AppCompatActivity

class MessagingActivity : AppCompatActivity()
