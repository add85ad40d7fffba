// Stand-in for the messaging SDK's image viewer screen (zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity), which no registry here serves:
// a plain activity, so that the app's intents that name it resolve and can be started.
package zendesk.messaging.android.internal.conversationscreen

import androidx.appcompat.app.AppCompatActivity

class ImageViewerActivity : AppCompatActivity()
