/*
 * Holds a load-more row's view and the optional callback that the delegate takes from its extra.
 */
package app.ui.lambda

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.common.loadmore.LoadMoreView

public  class  LoadMoreViewHolder  constructor(itemView:View,public val onLoadMore:(()->Unit)?,context:Context):RecyclerView.ViewHolder(itemView){
	/**
	 * Looked up once at construction.
	 */
	public  val loadMoreView:LoadMoreView = itemView.findViewById(2131363039)
}
