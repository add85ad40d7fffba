/*
 * Runs one of two kinds of no-argument action: collapsing a draggable sheet through coroutines, or
 * forwarding a dismiss callback, properties and layout direction to a dialog's updateParameters.
 * The first constructor always builds the sheet action; the second stores whatever mode it is
 * given, with 1 routing to a SheetDialog and other values to a WindowDialog.
 */
package app.expandable

import animation.AnimatedProgress
import app.coroutine.CoroutineScope
import app.coroutine.launch
import com.ixrevan.sns.internal.core.presentation.common.BaseDialog
import window.WindowDialog
import window.WindowProperties
import androidx.compose.ui.unit.LayoutDirection

// mode 0 dismisses the sheet; other modes push new parameters into a dialog
class ExpandActionLambda : () -> Unit {
	private val mode: Int
	private val owner: Any
	private val scope: Any?
	private val target: Any?
	private val onDismiss: () -> Unit

	constructor(owner: ViewHolderOwner, scope: CoroutineScope, target: AnimatedProgress, onDismiss: () -> Unit) {
	  this.mode = 0
	  this.owner = owner
	  this.scope = scope
	  this.target = target
	  this.onDismiss = onDismiss
	}

	constructor(dialog: BaseDialog, onDismiss: () -> Unit, properties: Any?, layoutDirection: LayoutDirection, mode: Int) {
	  this.mode = mode
	  this.owner = dialog
	  this.onDismiss = onDismiss
	  this.scope = properties
	  this.target = layoutDirection
	}

	override fun invoke() {
	  when (mode) {
	    0 -> {
	      val scope = this.scope as CoroutineScope
	      val owner = this.owner as ViewHolderOwner
	      // When the sheet is fully expanded and has a partially expanded anchor, target.collapse
	      // and owner.collapse are launched as two separate coroutines and the method returns
	      // without attaching the completion handler.
	      if (owner.dragState.currentValueHolder.value == ViewState.Expanded) {
	        val anchors = owner.dragState.anchors()
	        val partiallyExpanded = ViewState.PartiallyExpanded
	        if (anchors.anchorsByValue.containsKey(partiallyExpanded)) {
	          val target = this.target as AnimatedProgress
	          scope.launch {
	            target.collapse()
	          }
	          scope.launch {
	            owner.collapse()
	          }
	          return
	        }
	      }
	      scope.launch {
	        owner.collapse()
	      }.invokeOnCompletion(ExpandCompletion(0, onDismiss))
	    }
	    1 -> {
	      // The dialog stored as a BaseDialog by the second constructor must be a SheetDialog
	      // here, or the cast throws.
	      val dialog = this.owner as SheetDialog
	      val properties = this.scope as SheetProperties
	      val layoutDirection = this.target as LayoutDirection
	      dialog.updateParameters(onDismiss, properties, layoutDirection)
	    }
	    else -> {
	      val dialog = this.owner as WindowDialog
	      val properties = this.scope as WindowProperties
	      val layoutDirection = this.target as LayoutDirection
	      dialog.updateParameters(onDismiss, properties, layoutDirection)
	    }
	  }
	}
}
