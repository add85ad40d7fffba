/*
 * Holds a quick-reply cell's QuickReplyView, looked up once by id, with start and end spacing
 * fixed at construction.
 */
package app.ui.lambda

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalronex.application.R
import zendesk.ui.android.conversation.quickreply.QuickReplyView

class QuickReplyViewHolder(itemView: View, val startSpacing: Int, val endSpacing: Int) :
    RecyclerView.ViewHolder(itemView) {

    val quickReplyView: QuickReplyView = itemView.findViewById(R.id.quick_reply_view)
}
