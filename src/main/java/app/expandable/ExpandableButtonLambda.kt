/*
 * Restart lambda that re-runs expandableButton with its captured arguments and the caller's
 * composer, passing the stored changed flags with bit 0 set through
 * Composables.updateChangedFlags.
 */
package app.expandable

import graphics.PainterSource
import modifier.UiModifier
import runtime.Composables
import runtime.ComposeContext

class ExpandableButtonLambda(private val params: PainterSource, private val onClick: () -> Unit, private val modifier: UiModifier, private val enabled: Boolean, private val interactionSource: ButtonInteraction, private val changedFlags: Int) : (ComposeContext, Int) -> Unit {
	override fun invoke(composer: ComposeContext, changed: Int) {
	  expandableButton(params, onClick, modifier, enabled, interactionSource, composer, Composables.updateChangedFlags(changedFlags or (0b00000000000000000000000000000001)))
	}
}
