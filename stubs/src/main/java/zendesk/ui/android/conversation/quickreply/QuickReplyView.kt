// Stand-in for the messaging SDK's quick-reply chips (zendesk.ui.android.conversation.quickreply.QuickReplyView), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class QuickReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
