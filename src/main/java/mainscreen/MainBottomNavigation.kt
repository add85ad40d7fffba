package mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.convert.MainTab
import kotlinx.coroutines.flow.StateFlow
import navbar.BottomBarContent
import navbar.ComposeNavBarItem

/**
 * The main screen's tab bar ([BottomBarContent]): one tab per entry of [items] (the ComposeNavBarItems
 * the view model lists), the one of [currentTab] selected; a tap reports its tab to [onTabSelected].
 */
@Composable
fun MainBottomNavigation(items: List<Any>, currentTab: StateFlow<MainTab>, onTabSelected: (MainTab) -> Unit) {
    val selectedTab by currentTab.collectAsState()
    BottomBarContent(items.filterIsInstance<ComposeNavBarItem>(), selectedTab) { item -> onTabSelected(item.menuId) }
}
