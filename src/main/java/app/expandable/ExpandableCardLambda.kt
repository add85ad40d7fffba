/*
 * Restart lambda for expandableCard: each call replays the eleven captured arguments, in order,
 * with the current composer and the flags that Composables.updateChangedFlags derives from the
 * constant 7.
 */
package app.expandable

import modifier.UiModifier
import runtime.Composables
import runtime.ComposeContext
import shape.ShapeSpec
import style.Colors

class ExpandableCardLambda(private val colors: Colors, private val modifier: UiModifier, private val content: (ComposeContext, Int) -> Unit, private val footer: (ComposeContext, Int) -> Unit, private val shape: ShapeSpec, private val containerColor: Long, private val elevation: Float, private val contentColor: Long, private val borderColor: Long, private val disabledColor: Long, private val disabledContainerColor: Long, changed: Int) : (ComposeContext, Int) -> Unit {
	override fun invoke(composer: ComposeContext, changed: Int) {
	  expandableCard(colors, modifier, content, footer, shape, containerColor, elevation, contentColor, borderColor, disabledColor, disabledContainerColor, composer, Composables.updateChangedFlags(7))
	}
}
