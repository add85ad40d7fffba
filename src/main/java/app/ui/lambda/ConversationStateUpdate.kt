/*
 * Turns an image message into a state update: each instance is a function that takes the current
 * ImageCellState and returns a copy filled with the message's media and text, the cell's paddings
 * and margins, its mapped content and direction, and the title.
 */
package app.ui.lambda

import android.net.Uri
import android.view.ViewGroup
import app.conversation.model.ImageMessage
import app.messaging.QuickReplyCallbacks
import app.support2.MessageMappers
import app.ui.imagecell.ImageCellState
import app.ui.imagecell.ImageCellView

public  class  ConversationStateUpdate  constructor(public val message:ImageMessage,public  val parent:ViewGroup,public  val conversation:QuickReplyCallbacks,public  val settings:ImageCellView,public  val paddingStart:Int,public  val paddingEnd:Int,public  val paddingTop:Int,public  val paddingBottom:Int,public  val marginStart:Int,public  val marginEnd:Int,public  val marginTop:Int,public  val marginBottom:Int,public  val title:String):(ImageCellState)->ImageCellState{

	/**
	 * mediaUrl is parsed directly, while localUri is parsed only when present and passes null
	 * otherwise; content is mapped with the settings view's context, and the string resource is
	 * read from the parent's context.
	 */
	public override operator fun invoke(state: ImageCellState): ImageCellState {
		// 96 leaves the two flags after htmlText at their defaults
		return ImageCellState.copyWith(state,Uri.parse(message.mediaUrl),message.localUri?.let(Uri::parse),message.mediaType,message.text,message.htmlText,false,false,MessageMappers.mapContent(conversation.message.content,settings.context),paddingStart,paddingEnd,paddingTop,paddingBottom,marginStart,marginEnd,marginTop,marginBottom,parent.context.getString(2131888412),MessageMappers.mapDirection(conversation.shape,conversation.direction),title,96)
		
	}

}
