/*
 * Holds a divider row's view together with the context and theme that binding uses to pick the
 * divider's colors.
 */
package app.ui.lambda

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.messaging.MessagingTheme
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView

public  class  DividerViewHolder  constructor(itemView:View,public val context:Context,public  val theme:MessagingTheme):RecyclerView.ViewHolder(itemView){
	/**
	 * Resolved once, when the holder is created.
	 */
	public  val divider:MessagesDividerView = itemView.findViewById(2131363038)
}
