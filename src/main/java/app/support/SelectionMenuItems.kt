package app.support

import androidx.compose.runtime.Composable
import menu.MenuId
import navbar.BottomBarContent
import navbar.ComposeNavBarItem

/** The selection menu's items: the bottom bar's tabs, [selectedMenuId] selected; a tap hands its item to [onSelect]. */
@Composable
fun SelectionMenuItems(items: List<Any>, selectedMenuId: MenuId, onSelect: (Any) -> Unit) =
    BottomBarContent(items.filterIsInstance<ComposeNavBarItem>(), selectedMenuId, onSelect)
