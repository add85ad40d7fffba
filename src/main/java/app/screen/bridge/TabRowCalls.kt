package app.screen.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The source call form of [TabRow] (the tab titles, the selected one, the tap callback), as the counterparty wallet sheet calls it. */
@Composable
fun TabRow(modifier: Modifier, tabs: List<String>, selectedTab: Int, onTabSelected: (Int) -> Unit) =
    TabRow(modifier, tabs, selectedTab, onTabSelected, currentComposer, 0)
