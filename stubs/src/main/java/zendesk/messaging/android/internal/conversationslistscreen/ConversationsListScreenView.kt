// Stand-in for the messaging SDK's conversations list screen (zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConversationsListScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
