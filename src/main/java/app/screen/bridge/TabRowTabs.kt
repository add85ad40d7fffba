package app.screen.bridge

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The tab row's tabs (TabRow's content): one Tab per label, tagged "tab_" plus its zero-based
 * position; only the tab at selectedTabIndex is selected (an index outside the list selects none),
 * and a click hands the tab's position to onTabSelected.
 */
fun tabRowTabs(selectedTabIndex: Int, tabs: List<String>, onTabSelected: (Int) -> Unit): @Composable () -> Unit = {
    tabs.forEachIndexed { position, label ->
        val onClick = remember(onTabSelected, position) { ValueDispatcher(position, 0, onTabSelected) }
        Tab(
            selected = position == selectedTabIndex,
            onClick = { onClick.invoke() },
            modifier = Modifier.padding(horizontal = 2.dp).testTag("tab_$position"),
        ) {
            TabLabelContent(position, label).invoke(this, currentComposer, 0)
        }
    }
}
