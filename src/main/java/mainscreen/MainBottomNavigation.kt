package mainscreen

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.convert.MainTab
import kotlinx.coroutines.flow.StateFlow
import navbar.ComposeNavBarItem

/**
 * The main screen's tab bar: one item per entry of [items] (the ComposeNavBarItems the view model
 * lists), the one of [currentTab] selected; a tap reports its tab to [onTabSelected].
 */
@Composable
fun MainBottomNavigation(items: List<Any>, currentTab: StateFlow<MainTab>, onTabSelected: (MainTab) -> Unit) {
    val selectedTab by currentTab.collectAsState()
    NavigationBar {
        items.filterIsInstance<ComposeNavBarItem>().forEach { item ->
            NavigationBarItem(
                selected = item.menuId == selectedTab,
                onClick = { onTabSelected(item.menuId) },
                icon = { Icon(painterResource(item.iconResId), contentDescription = null) },
                label = { Text(stringResource(item.titleResId)) },
            )
        }
    }
}
