package app.support

import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.draw.ResourceId
import app.settings.language.PaymentEvent
import app.settings.language.SettingsLanguageItem
import app.ui.items.HeaderItem
import app.ui.items.ListItemMarker
import app.ui.items.PlaceholderItem
import app.ui.items.StakingClicked
import app.ui.items.StakingItem
import app.ui.items.Tab as EarnTab
import app.ui.items.TabSelected
import app.ui.items.TitleItem
import app.keyboard.TextResolver

// The names the earn history and language settings composables (SettingsComposables.kt) use.

/**
 * What the language settings screen sends: its back arrow and a picked language (LanguageViewModel
 * handles both); the pick is the first commit's LanguageSelectedEvent2.
 */
interface SettingsIntent : PaymentEvent {
    data object Back : SettingsIntent
    typealias SelectLanguage = app.settings.language.LanguageSelectedEvent2
}

/** The earn history header's selected tab. */
val HeaderItem.tab: EarnTab get() = selectedTab

/** Whether a language row is the current language. */
val SettingsLanguageItem.selected: Boolean get() = isSelected

/**
 * One earn history row: the header with its tabs, a section title, or a staking at [position]
 * ([isFirst]/[isLast] of its group get the rounded corners; without them a staking row is a group
 * of its own). A tab sends TabSelected, a staking StakingClicked; the empty placeholder draws
 * nothing.
 */
@Composable
fun EarnHistoryListItem(item: Any?, onEvent: (ListItemMarker) -> Unit, position: Int = 0, isFirst: Boolean = true, isLast: Boolean = true) {
    when (item) {
        is HeaderItem -> LanguageHeader(item) { index -> onEvent(TabSelected(EarnTab.entries[index])) }
        is TitleItem -> InfoText(Modifier, item)
        is StakingItem -> StakingItem(Modifier, item, position, isFirst, isLast) { onEvent(StakingClicked(item.data)) }
        is PlaceholderItem -> Unit
    }
}

/** A row of [tabs]; [selected] is highlighted and a tap reports the tab's index to [onSelect]. */
@Composable
fun TabRow(selected: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier, tabs: List<String>) {
    androidx.compose.material3.TabRow(selectedTabIndex = selected, modifier = modifier) {
        tabs.forEachIndexed { index, title ->
            Tab(selected = index == selected, onClick = { onSelect(index) }, text = { Text(title) })
        }
    }
}

/** The check mark of a selected row. */
@Composable
fun CheckIcon(icon: ResourceId, modifier: Modifier = Modifier, tint: Color) =
    Icon(painter = painterResource(icon.resourceId), contentDescription = null, modifier = modifier, tint = tint)

/** A screen's title bar with its back arrow calling [onBack]. */
@Composable
fun TopBar(modifier: Modifier, title: String, onBack: () -> Unit) = ui.toolbar.TopBar(modifier = modifier, title = title, onBackClick = onBack)

/** Text given as a resolver (a resource with its arguments, or plain text). */
@Composable
fun AppText(text: TextResolver, modifier: Modifier = Modifier, style: TextStyle) = AppText(text = text.resolve(), modifier = modifier, style = style)

/** This file's screens by the object name the settings screens and the compiled row renderer call them by. */
object SettingsComposables {
    /** The language settings screen for the language view model's [state]. */
    @JvmStatic
    @Composable
    fun LanguageSettings(state: app.state.BaseState, onEvent: (SettingsIntent) -> Unit, modifier: Modifier?) =
        app.support.LanguageSettings(state as app.settings.language.SettingsLanguageState, onEvent, modifier ?: Modifier)

    /** A staking row of the earn history ([selected]/[enabled]: first/last of its group). */
    @JvmStatic
    @Composable
    fun StakingItem(modifier: Modifier, item: StakingItem, position: Int, selected: Boolean, enabled: Boolean, onClick: () -> Unit) =
        app.support.StakingItem(modifier, item, position, selected, enabled, onClick)
}
