/*
 * Holds the label, avatar, message container and receipt views of one message cell. They are
 * looked up by id once at construction, so binding needs no findViewById calls.
 */
package app.ui.lambda

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messaging.MessagingTheme
import com.jalronex.application.R
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * The theme is fixed for the holder's lifetime, and binding reads colours from here.
 */
class MessageViewHolder(itemView: View, val messagingTheme: MessagingTheme) :
    RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.text_view)
    val avatarView: AvatarImageView = itemView.findViewById(R.id.avatar_view)
    val messageContainer: LinearLayout = itemView.findViewById(R.id.message_container)
    val receiptView: MessageReceiptView = itemView.findViewById(R.id.receipt_view)
}
