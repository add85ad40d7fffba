/*
 * Builds a fresh ViewHolderOwner from the four captured values on every invocation.
 */
package app.expandable
import androidx.compose.ui.unit.Density


class ExpandableStateFactory(private val expanded: Boolean, private val contentState: Density, private val expandState: ViewState, private val onStateChange: (ViewState) -> Unit) : () -> ViewHolderOwner {
	override fun invoke() : ViewHolderOwner = ViewHolderOwner(expanded,contentState,expandState,onStateChange)
}
