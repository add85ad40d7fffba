/*
 * Acts as a one-argument callback whose behaviour is chosen by kind, and each kind writes its
 * result into the shared ref. Kind 0 rebuilds the navigation bar items. Kind 1 stores the value as
 * it is. Other kinds collect nodes during a tree traversal.
 */
package app.convert

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.b_2
import navbar.ComposeNavBarItem
import o0.I_2
import o0.g0_2
import x1.I0_2
import x1.J0_2

class NavigationItemsUpdater(
	val ref: Ref.ObjectRef<Any?>,
	val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		when (kind) {
			0 -> {
				val isSwapGreyedOut = (value as Boolean)
				ref.element = buildList {
					// The list always has four tabs in the order HOME, SWAP, WALLET, EARN, and
					// only the Swap entry's string and icon depend on the flag.
					val position0 = ComposeNavBarItem(MainTab.HOME, 2131887166, 2131231365)
					add(position0)
					if (isSwapGreyedOut) {
						val jSONException = ComposeNavBarItem(MainTab.SWAP, 2131888095, 2131231529)
						add(jSONException)
					} else {
						val jSONException = ComposeNavBarItem(MainTab.SWAP, 2131886956, 2131231110)
						add(jSONException)
					}
					add(ComposeNavBarItem(MainTab.WALLET, 2131888306, 2131231545))
					add(ComposeNavBarItem(MainTab.EARN, 2131886925, 2131231070))
				}
			}
			1 -> {
				val configJson = value as b_2
				ref.element = configJson
			}
			else -> {
				val node = (value as J0_2)
				val pos = (node as g0_2)
				val host = pos.o
				// The list is created on first use, so before this branch runs ref must hold null
				// or a mutable list.
				var arrayList2 = (ref.element) as MutableList<I_2>?
				if (arrayList2 != null) {
					arrayList2.add(host)
				} else {
					arrayList2 = mutableListOf(host)
				}
				ref.element = arrayList2
				// Returning this signal instead of Unit makes the traversal skip the node's
				// children and move on to its siblings.
				return I0_2.SkipSubtreeAndContinueTraversal
			}
		}
		return Unit
	}
}
