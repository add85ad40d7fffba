// Stand-in for the messaging SDK's conversations list (zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.messaging.android.internal.conversationslistscreen.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConversationsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
