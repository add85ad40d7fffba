package app.screen.bridge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The tab row's divider slot: the tracks under the tabs take its place, so it draws nothing. */
class TabRowDivider(@Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** Recomposes [TabRow] with the arguments of its last call (its restart scope). */
class TabRowRestart(
    private val modifier: Modifier?,
    private val tabs: List<String>,
    private val selectedTabIndex: Int,
    private val onTabSelected: (Int) -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        TabRow(modifier, tabs, selectedTabIndex, onTabSelected, composer, changed or 1)
}
