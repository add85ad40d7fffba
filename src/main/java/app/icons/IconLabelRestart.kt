package app.icons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.support.iconWithLabel

/** Recomposes a compiled part with the values it was first drawn with: 5 the wallet badge (iconWithLabel). */
class IconLabelRestart(private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            5 -> iconWithLabel(modifier, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("No project case $kind")
        }
    }
}
