package app.ui.forgot

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.init.SupportItem
import app.init.SupportState
import app.support.ModeOptionItem
import app.support.SupportSection

/**
 * Recomposes a support screen part with the values it was first drawn with: 5 the support section,
 * 6 one support row (the compiled screens' restart lambdas).
 */
class RewardsContentRenderer(
    private val first: Any?,
    private val second: Any?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            5 -> SupportSection(first as SupportState, second as (Any) -> Unit, modifier, composer, updateChangedFlags(changed or 1))
            6 -> ModeOptionItem(first as SupportItem, second as () -> Unit, modifier ?: Modifier, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("No project case $kind")
        }
    }
}
