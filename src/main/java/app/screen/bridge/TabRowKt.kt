package app.screen.bridge

import I0.x2_2
import U0.i_2
import f1.r_2
import lambdas.ComposableBlocks
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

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
    // The tabs check is skipped when the caller already set its bits (0x30), but selectedTabIndex
    // is always compared: 256 means changed, 128 means unchanged.
    var dirty = (if ((changed and 0x30) == 0) (if (composerImpl.changedInstance(tabs)) 32 else 16) or changed else changed) or
        (if (composerImpl.changed(selectedTabIndex)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onTabSelected)) 2048 else 1024)
    }
    // Skip the body when none of the inputs changed.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val background = r_2.h
        val indicator = i_2.d(1050553967, TabIndicator(selectedTabIndex), composerImpl)
        val tabContent = i_2.d(
            2061089903,
            tabRowTabs(selectedTabIndex, tabs, onTabSelected),
            composerImpl,
        )
        // Shifting the index bits down by 6 turns 128/256 into 2/4, the slot of the first
        // argument.
        x2_2.a(
            selectedTabIndex,
            modifier,
            background,
            0L,
            indicator,
            defaultBackground,
            tabContent,
            composerImpl,
            ((dirty shr 6) and 0xe) or 0x1b61b0,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // Register how to recompose this call later.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart keeps the caller's original changed flags, not the computed dirty bits.
        scope.updateScope(TabRowRestart(modifier, tabs, selectedTabIndex, onTabSelected, changed, 0))
    }
}
