/*
 * Maps its argument according to a mode: mode 0 turns an initial ViewState into a ViewHolderOwner
 * using the captured flag, density and change callback, while mode 1 takes an effect scope,
 * registers a new StateHolder as an observer of the navigation owner and returns an
 * ExpandableStateMapper holding both.
 */
package app.expandable

import app.compose.state.StateHolder
import effects.ExpandableStateMapper
import navigation.NavigationOwner
import runtime.EffectScope
import androidx.compose.ui.unit.Density

class StateMapperLambda : (Any?) -> Any? {
	private val mode: Int
	private val owner: Any
	private val flag: Boolean
	private val items: Any

	constructor(items: List<*>, owner: NavigationOwner, flag: Boolean) {
	  this.mode = 1
	  this.owner = owner
	  this.flag = flag
	  this.items = items
	}

	constructor(flag: Boolean, density: Density, onStateChange: (ViewState) -> Unit) {
	  this.mode = 0
	  this.flag = flag
	  this.owner = density
	  this.items = onStateChange
	}

	override fun invoke(state: Any?) : Any? {
	  when (mode) {
	    0 -> {
	      val initialValue = state as ViewState
	      val density = owner as Density
	      @Suppress("UNCHECKED_CAST")
	      val onStateChange = items as (ViewState) -> Unit
	      return ViewHolderOwner(flag, density, initialValue, onStateChange)
	    }
	    else -> {
	      state as EffectScope
	      val list = items as List<*>
	      val navigationOwner = owner as NavigationOwner
	      val holder = StateHolder(list, navigationOwner, flag)
	      // Registration happens on every invoke, so each call adds another holder to the
	      // observers.
	      navigationOwner.observers.addObserver(holder)
	      return ExpandableStateMapper(9, navigationOwner, holder)
	    }
	  }
	}
}
