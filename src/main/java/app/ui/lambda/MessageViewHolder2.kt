/*
 * Caches a message row's subviews, each looked up by id once at construction, next to the theme
 * used when binding them.
 */
package app.ui.lambda

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messaging.MessagingTheme
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

public  class  MessageViewHolder2  constructor(itemView:View,public  val theme:MessagingTheme):RecyclerView.ViewHolder(itemView){
	/**
	 * The properties are non-null, so any lookup that finds no view throws while the holder is
	 * being built.
	 */
	public  val label:TextView = itemView.findViewById(2131363032)
	public  val avatar:AvatarImageView = itemView.findViewById(2131363015)
	public  val container:LinearLayout = itemView.findViewById(2131363031)
	public  val receipt:MessageReceiptView = itemView.findViewById(2131363037)
}
