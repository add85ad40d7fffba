package app.ui.lambda

import app.dispatch.MultiComponentHolder
import app.messaging.DividerItem
import app.ui.divider.DividerRendering
import zendesk.ui.android.conversation.messagesdivider.DividerState

/**
 * variant 0 expects a DividerRendering and any other variant a DividerState. Any other input fails
 * the cast.
 */
public  class  DividerStateUpdate  constructor(public val item:DividerItem,public val dividerStyle:DividerState,public val variant:Int):(Any?)->Any?{

	public override operator fun invoke(input: Any?): Any? {
		when(variant) {
			0 -> {
				// Rendering update: rebuild the rendering with the divider state applied
				val rendering = input as DividerRendering
				return MultiComponentHolder(23).let{ builder ->
					builder.value = rendering.state
					// Reuses this update as variant 1, so both paths build the state the same way.
					builder.value = DividerStateUpdate(item,dividerStyle,1).invoke(builder.value as DividerState) as DividerState
					DividerRendering(builder)
				}
				
			}

			
		}
		// State update: item text with the chosen colors and text style
		input as DividerState
		// Fields of the incoming state are ignored.
		return DividerState(item.text,dividerStyle.textColor,dividerStyle.dividerColor,dividerStyle.textStyle)
		
	}

}
