/*
 * Suspend block that animates the owner to PartiallyExpanded when its drag anchors contain that
 * state, and otherwise to Expanded.
 */
package app.expandable

import app.coroutine.CoroutineScope

class ExpandCoroutine(private val state: ViewHolderOwner) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(value: CoroutineScope) {
	  val anchors = state.dragState.anchors().anchorsByValue
	  val partiallyExpanded = ViewState.PartiallyExpanded
	  val target = if(!anchors.containsKey(partiallyExpanded)) ViewState.Expanded else partiallyExpanded
	  state.animateTo(target)
	}
}
