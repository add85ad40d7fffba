package app.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.support.styledText
import component.ComponentStyle
import component.state.TextLabelState

/**
 * The styled label's restart (app.support.UiComponents.styledText): draws it again with the
 * caller's [changed] flags. [kind] is the id of the label's case in the merged restart class R8
 * made (28); this class holds only that case.
 */
class StyledTextRestart(
    private val style: ComponentStyle,
    private val state: TextLabelState,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        styledText(style, state, composer, updateChangedFlags(changed or 1))
    }
}
