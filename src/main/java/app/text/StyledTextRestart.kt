package app.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.support.styledText
import component.ComponentStyle
import component.state.TextLabelState

/** Recomposes a compiled part with the values it was first drawn with: 28 the styled label (styledText). */
class StyledTextRestart(
    private val style: ComponentStyle,
    private val state: TextLabelState,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            28 -> styledText(style, state, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("No project case $kind")
        }
    }
}
