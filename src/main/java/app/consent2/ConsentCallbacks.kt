/*
 * Packs many unrelated one-argument callbacks into one function type. The constructor's id picks
 * the branch that invoke runs. Each branch casts target and the argument p1 to the types it
 * expects, then returns a computed value (a Boolean match or a copied state) or Unit. A wrong type
 * for either throws ClassCastException only when invoke is called. Branch 13 wraps another
 * DispatchCallback and passes it the contents of each traversed text context menu node.
 */
package app.consent2

import android.graphics.drawable.Drawable
import authentication.AuthSucceeded
import authentication.AuthViewModel
import com.garvatro.components.wallet.WalletComponent
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.network.auth.AuthData
import contextmenu.ContextMenuComponentsNode
import contextmenu.MenuTraversal
import contextmenu.TextContextMenuDataNode
import drawing.DrawingScope
import app.fiat.FlowEvent
import flowscreen.FlowViewModel
import flowui.FlowFragment
import app.form.FormState
import graphics.nativeCanvas
import kotlinx.coroutines.launch
import listscreen.ListFragment
import listscreen.ListScreenState
import listscreen.ListSelection
import menubuilder.MenuBuilderScope
import app.imageload.Option
import rates.RateHistoryRequest
import textinput.TextEnteredEvent
import textinput.TextInputViewModel
import textinputui.TextInputFragment
import uinode.TraversableNode
import uinode.currentLocalValue
import updatemodels.UpdateItem
import updates.UpdateController
import updatetasks.UpdateItemTask
import androidx.compose.ui.platform.LocalContext

// Each id selects one callback body; target holds the value that body captured.
class DispatchCallback(
	val id: Int,
	val target: Any?,
) : (Any?) -> Any? {

	/**
	 * Builds the id 13 wrapper around callback; the traversal argument is not stored.
	 */
	constructor(callback: DispatchCallback, traversal: MenuTraversal) : this(13, callback)

	/**
	 * Any id not matched by 0 to 15 falls through to the else branch, which expects an
	 * AuthViewModel target.
	 */
	override fun invoke(p1: Any?): Any? = when (id) {
		0 -> {
			val event = target as SubscribeEvent
			val data = p1 as ConsentData
			// True only when both the consent type and the channel type equal those of the
			// captured subscribe event.
			data.consentType == event.consentType && data.channelType == event.channelType
		}
		1 -> (p1 as FormState).copy(option = target as Option)
		// hasValue is true for any non-null Double, 0.0 included.
		2 -> (p1 as FormState).copy(hasValue = (target as Double?) != null)
		3 -> {
			val controller = target as UpdateController
			val item = p1 as UpdateItem
			// The task runs on the scope the controller's provider returns, and invoke returns
			// Unit without waiting for it.
			controller.scopeProvider.get().launch(block = UpdateItemTask(controller, item, null))
			Unit
		}
		4 -> {
			val drawable = target as Drawable
			val scope = p1 as DrawingScope
			val canvas = scope.drawContext.canvas
			// The size is packed as two float bit patterns: width in the high half, height in the low half.
			drawable.setBounds(
				0,
				0,
				Float.fromBits((scope.size shr 32).toInt()).toInt(),
				Float.fromBits((scope.size and 0xffffffffL).toInt()).toInt(),
			)
			drawable.draw(nativeCanvas(canvas))
			Unit
		}
		5 -> WalletComponent.c(target as WalletComponent, p1 as String)
		6 -> {
			(target as FlowFragment).onEvent(p1 as FlowEvent)
			Unit
		}
		7 -> {
			(target as FlowViewModel).process(p1 as FlowEvent)
			Unit
		}
		8 -> {
			val fragment = target as ListFragment
			val list = p1 as List<Nothing>
			// If the adapter is null, the list is not submitted anywhere.
			fragment.adapter?.submitList(list)
			Unit
		}
		9 -> (p1 as ListScreenState).copy(selection = (target as ListSelection).value)
		// The bound is inclusive: a rate whose timestamp equals startTime passes.
		10 -> (p1 as RateData).timestamp >= (target as RateHistoryRequest).startTime
		11 -> {
			val node = target as ContextMenuComponentsNode
			// The node's builder gets the menu scope and the node's current LocalContext value.
			node.builder.invoke(p1 as MenuBuilderScope, node.currentLocalValue(LocalContext))
			Unit
		}
		12 -> {
			val scope = target as MenuBuilderScope
			(p1 as (MenuBuilderScope) -> Any?).invoke(scope)
			Unit
		}
		13 -> {
			val callback = target as DispatchCallback
			val node = p1 as TraversableNode
			if (node !is TextContextMenuDataNode) {
				// Thrown before the wrapped callback runs, so that callback only ever sees text
				// context menu contents.
				throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
			}
			callback.invoke(node.contents)
			true
		}
		14 -> {
			(target as TextInputFragment).onEvent(TextEnteredEvent(p1 as String))
			Unit
		}
		15 -> {
			(target as TextInputViewModel).process(TextEnteredEvent(p1 as String))
			Unit
		}
		else -> {
			val viewModel = target as AuthViewModel
			// The AuthData argument is only cast, not read, but any other type still throws.
			p1 as AuthData
			viewModel.sendAction(AuthSucceeded)
			Unit
		}
	}
}
