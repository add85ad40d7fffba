// Stand-in for the messaging SDK's conversation extension (zendesk.ui.android.conversation.conversationextension.ConversationExtensionView), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.ui.android.conversation.conversationextension

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConversationExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
