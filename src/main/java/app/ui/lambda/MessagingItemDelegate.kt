/*
 * Serves three kinds of messaging-list row from one delegate, chosen by variant: 0 for dividers, 1
 * for typing indicators, and any other value for load-more rows. handles, createViewHolder and
 * bind all branch on the same variant, and createViewHolder reads extra, so extra must be set
 * before any holder is created.
 */
package app.ui.lambda

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.MultiComponentHolder
import app.messaging.DividerItem
import app.messaging.LoadMoreItem
import app.messaging.MessagingItem
import app.messaging.MessagingTheme
import app.messaging.TypingIndicatorItem
import app.support.withAlpha
import app.ui.adapter.ItemDelegate
import zendesk.ui.android.conversation.messagesdivider.DividerState
import app.ui.render.RenderingUpdate
import app.ui.typing.TypingIndicatorRendering
import app.ui.typing.TypingIndicatorView

public  class  MessagingItemDelegate  constructor(public val variant:Int):ItemDelegate(){
	/**
	 * Variants 0 and 1 need a MessagingTheme here, while other variants take an optional load-more
	 * callback.
	 */
	public var extra:Any? = null

	public override fun handles(item:Any, items:List<*>):Boolean{
		// An item that is not a MessagingItem throws here.
		val messagingItem = item as MessagingItem
		return when(variant) {
			0 -> messagingItem is DividerItem
			1 -> messagingItem is TypingIndicatorItem
			else -> messagingItem is LoadMoreItem
		}
		
		
	}

	public override fun bind(item:Any, viewHolder:RecyclerView.ViewHolder, payloads:List<*>) {
		when(variant) {
			0 -> {
				val dividerItem = item as DividerItem
				val holder = viewHolder as DividerViewHolder
				val theme = holder.theme
				// Only ordinals 0 and 1 are styled, and any other type throws.
				val dividerStyle = when(dividerItem.type.ordinal){
							0 -> DividerState("",theme.accentColor,theme.accentColor,2131952239)
							// Ordinal 1 takes its text color from a resource and its line color
							// from the theme text color passed through withAlpha with 0.65.
							1 -> DividerState("",holder.context.getColor(2131100839),withAlpha(0.65f,theme.textColor),2131952241)
							else -> throw NoWhenBranchMatchedException()
						}
				// DividerStateUpdate replaces the empty text with the item's text and keeps these
				// colors and this style.
				holder.divider.render(DividerStateUpdate(dividerItem,dividerStyle,0))
				
			}

			1 -> {
				val typingItem = item as TypingIndicatorItem
				val holder = viewHolder as ComposeDelegate
				holder.receipt.visibility = View.GONE
				holder.label.visibility = View.GONE
				val container = holder.container
				// Holders are recycled, so old content is removed before a fresh indicator is
				// added.
				container.removeAllViews()
				val theme = holder.theme
				val context = container.context
				// Typing indicator is built in place of the message content
				val indicator = TypingIndicatorView(context, null, 0, 0)
				indicator.rendering = TypingIndicatorRendering(MultiComponentHolder(28))
				// The style is applied before inflating so that the indicator's children pick it
				// up; false keeps attributes that are already set.
				context.theme.applyStyle(2131952522, false)
				View.inflate(context, 2131558793, indicator)
				indicator.render(RenderingUpdate(27))
				indicator.render(ThemeRenderingUpdate(theme, 0))
				container.addView(indicator)
				// Lets the container shrink to the indicator's width.
				container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
				container.requestLayout()
				val avatarUrl = typingItem.avatarUrl
				val avatar = holder.avatar
				avatar.render(AvatarRenderingUpdate(avatarUrl, holder, 0))
				avatar.visibility = View.VISIBLE
				
			}

			else -> {
				val loadMoreItem = item as LoadMoreItem
				val holder = viewHolder as LoadMoreViewHolder
				holder.loadMoreView.render(LoadMoreRenderingUpdate(2, holder, loadMoreItem))
				
			}

		}
		
	}

	public override fun createViewHolder(parent:ViewGroup):RecyclerView.ViewHolder{
		return when(variant) {
			0 -> {
				val view = LayoutInflater.from(parent.context).inflate(2131558753, parent, false)
				DividerViewHolder(view, parent.context, extra as MessagingTheme)
			}

			1 -> {
				val view = LayoutInflater.from(parent.context).inflate(2131558751, parent, false)
				ComposeDelegate(view, extra as MessagingTheme)
			}

			else -> {
				val view = LayoutInflater.from(parent.context).inflate(2131558752, parent, false)
				@Suppress("UNCHECKED_CAST")
				LoadMoreViewHolder(view, extra as (() -> Unit)?, parent.context)
			}

		}
		
	}

}
