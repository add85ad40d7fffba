/*
 * Wraps the Material 3 TabRow with a transparent container, the custom TabIndicator for the
 * selected tab, a shared divider lambda, and tabs built by tabRowTabs. TabRow follows the Compose
 * restart-group pattern: it records which inputs changed, then runs or skips the body. Finally it
 * registers TabRowRestart so the runtime can call it again with the same arguments.
 */
package app.screen.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.screen.bridge.TabRowDivider as ComposableBlocks
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A top-level val is created once and shared, so the divider lambda keeps its identity across
 * recompositions.
 */
@JvmField
val defaultBackground: ComposableLambda = composableLambdaInstance(834844112, false, ComposableBlocks(8))

fun TabRow(
    modifier: Modifier?,
    tabs: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-106084089)
    // tabs and onTabSelected are compared only when the caller's changed flags leave their bits
    // unset, while selectedTabIndex is always compared.
    var dirty = (if ((changed and 0x30) == 0) (if (composerImpl.changedInstance(tabs)) 32 else 16) or changed else changed) or
        (if (composerImpl.changed(selectedTabIndex)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onTabSelected)) 2048 else 1024)
    }
    // Skip the body when none of the inputs changed.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val background = Color.Transparent
        (@Composable { androidx.compose.material3.TabRow(selectedTabIndex, modifier ?: Modifier, containerColor = background, indicator = { positions -> TabIndicator(selectedTabIndex).invoke(positions, currentComposer, 0) }, divider = { defaultBackground.invoke(currentComposer, 0) }, tabs = tabRowTabs(selectedTabIndex, tabs, onTabSelected)) } as (Composer, Int) -> Unit)(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // Register how to recompose this call later.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TabRowRestart(modifier, tabs, selectedTabIndex, onTabSelected, changed, 0))
    }
}
