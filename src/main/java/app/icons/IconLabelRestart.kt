package app.icons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.support.iconWithLabel

/**
 * The wallet badge's restart (app.support.UiComponents.iconWithLabel): draws it again with the
 * caller's [changed] flags. [kind] is the id of the badge's case in the merged restart class R8
 * made (5); this class holds only that case.
 */
class IconLabelRestart(private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        iconWithLabel(modifier, composer, updateChangedFlags(changed or 1))
    }
}
