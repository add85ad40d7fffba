// Stand-in for the messaging SDK's article viewer (zendesk.ui.android.conversation.articleviewer.ArticleViewer), which no registry here serves:
// a plain view, so that the app's screens that find or cast it can run.
package zendesk.ui.android.conversation.articleviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ArticleViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
