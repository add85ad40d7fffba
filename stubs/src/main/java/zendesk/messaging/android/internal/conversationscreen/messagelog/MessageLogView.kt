// Stand-in for the messaging SDK's message log (zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MessageLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
