/*
 * Draws the settings screen in Compose. SettingsScreen takes each fixed group from menuSections
 * and keeps only the items that state.list holds. It drops groups left empty and shows each
 * remaining group as a card through renderSections, which draws one row per item with
 * renderMenuItem. A tap on a row wraps that item in SettingsMenuItemClick and hands it to onEvent,
 * and the top bar's back button sends OnBackClicked. The second SettingsScreen overload adapts a
 * processIntent handler and a nullable modifier to the first. The top-level spacing values set the
 * list's padding and gaps.
 */
@file:JvmName("SettingsScreenKt")

package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.toolbar.TopBar
import app.draw.ResourceId
import app.ui.theme.AppShapes
import app.ui.theme.ThemeHost
import app.support.ColumnDivider
import app.support.Gap
import app.support2.TitleText
import app.support.IconComponents.renderIconFromSource
import app.support.IconComponents.renderIconFromSource as renderImageFromSource
import com.jalronex.application.R
import com.jalronex.domain.enums.screens.settings.SettingsMenuItem

// Renders one section as a bordered card, with dividers between its items.
@Composable
fun renderSections(
    section: List<MenuItem>,
    onClick: (MenuItem) -> Unit,
) {
    // One shape both clips the card and draws its 1 dp outline, so the two match. The background
    // is drawn as a plain rectangle and is trimmed by that clip.
    val shape = AppShapes.card
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ThemeHost.colorsProvider.current.surface, RectangleShape)
            .border(1.dp, ThemeHost.colorsProvider.current.outline, shape)
    ) {
        section.forEachIndexed { index, item ->
            renderMenuItem(item, onClick)
            // Dividers go only between rows. With three items, lastIndex is 2, so dividers follow
            // indexes 0 and 1 and none follows the last row.
            if (index < section.lastIndex) {
                ColumnDivider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

/**
 * Draws one full-width row: icon, label and, except for LOG_OUT and CLOSE_ACCOUNT, a trailing
 * arrow. Tapping anywhere on the row passes this same item to onClick.
 */
@Composable
fun renderMenuItem(
    item: MenuItem,
    onClick: (MenuItem) -> Unit,
) {
    // Builds the test tags. For example, TAXES_REPORTING gives "settings_item_taxes_reporting" and
    // "settings_menu_taxes_reporting_icon".
    val itemId = item.id.name.lowercase()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .testTag("settings_item_$itemId"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As a value with no else branch, this when must cover every SettingsMenuItem constant. A
        // new constant therefore needs a case here and in labelRes.
        val iconRes = when (item.id) {
            SettingsMenuItem.NOTIFICATIONS -> R.drawable.ic_notifications
            SettingsMenuItem.LANGUAGE -> R.drawable.ic_language
            SettingsMenuItem.APP_ICON -> R.drawable.ic_app_icon
            SettingsMenuItem.CURRENCY -> R.drawable.ic_currency
            SettingsMenuItem.SECURITY -> R.drawable.ic_security
            SettingsMenuItem.SUPPORT -> R.drawable.ic_support
            SettingsMenuItem.TAXES_REPORTING -> R.drawable.ic_taxes_and_reporting
            SettingsMenuItem.TERMS_OF_USE -> R.drawable.ic_terms_and_policies
            SettingsMenuItem.PRIVACY_POLICY -> R.drawable.ic_how_we_treat_data
            SettingsMenuItem.LOG_OUT -> R.drawable.ic_log_out
            SettingsMenuItem.CLOSE_ACCOUNT -> R.drawable.ic_close_account
        }

        // Only CLOSE_ACCOUNT tints its icon with the theme's error color. Every other item passes
        // null.
        val colorOverride = if (item.id == SettingsMenuItem.CLOSE_ACCOUNT) {
            ThemeHost.colorsProvider.current.error
        } else {
            null
        }

        renderIconFromSource(
            iconSource = ResourceId(iconRes),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(24.dp)
                .testTag("settings_menu_${itemId}_icon"),
            colorFilter = colorOverride
        )

        Spacer(modifier = Modifier.width(8.dp))

        val labelRes = when (item.id) {
            SettingsMenuItem.NOTIFICATIONS -> R.string.general_notifications
            SettingsMenuItem.LANGUAGE -> R.string.general_language
            SettingsMenuItem.APP_ICON -> R.string.general_app_icon
            SettingsMenuItem.CURRENCY -> R.string.general_currency
            SettingsMenuItem.SECURITY -> R.string.general_security
            SettingsMenuItem.SUPPORT -> R.string.settings_support
            SettingsMenuItem.TAXES_REPORTING -> R.string.settings_taxes_and_reporting
            SettingsMenuItem.TERMS_OF_USE -> R.string.settings_terms_of_use
            SettingsMenuItem.PRIVACY_POLICY -> R.string.login_tnc_privacy
            SettingsMenuItem.LOG_OUT -> R.string.general_logout
            SettingsMenuItem.CLOSE_ACCOUNT -> R.string.settings_close_account
        }
        // CLOSE_ACCOUNT's label also uses the error color, to match its icon.
        val textColor = if (item.id == SettingsMenuItem.CLOSE_ACCOUNT) {
            ThemeHost.colorsProvider.current.error
        } else {
            ThemeHost.colorsProvider.current.onBackground
        }
        // weight(1f) gives the label all the width left over, which pushes the arrow to the row's
        // end.
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.weight(1f),
            color = textColor,
            style = ThemeHost.typographyProvider.current.body16,
        )

        if (item.id != SettingsMenuItem.LOG_OUT && item.id != SettingsMenuItem.CLOSE_ACCOUNT) {
            Gap(4.dp)
            renderImageFromSource(
                iconSource = ResourceId(R.drawable.ic_arrow_right),
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

@Composable
fun SettingsScreen(
    state: SettingsState,
    showTopBar: Boolean,
    appVersionText: String,
    onEvent: (Any) -> Unit,
    modifier: Modifier,
) {
    // The order comes from menuSections, not from state.list. Ids missing from the list are
    // skipped, a duplicate id resolves to its first match, and list items that no group names are
    // never shown. For example, a list holding only LOG_OUT and SUPPORT yields [[SUPPORT],
    // [LOG_OUT]], because the empty first group is filtered out.
    val sections = menuSections.map { section ->
        section.mapNotNull { id -> state.list.firstOrNull { it.id == id } }
    }.filter(List<MenuItem>::isNotEmpty)

    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("settings_screen")
    ) {
        // The top bar is optional. Its back tap sends OnBackClicked.
        if (showTopBar) {
            TopBar(
                modifier = Modifier.statusBarsPadding(),
                onBackClick = { onEvent(OnBackClicked) },
            )
        }

        val titleText = stringResource(R.string.general_settings).uppercase()
        TitleText(
            text = titleText,
            modifier = Modifier
                .padding(16.dp)
                .testTag("settings_title"),
            style = ThemeHost.typographyProvider.current.heading30,
        )

        // The list has 16 dp side padding, 16 dp top and 13 dp bottom content padding, and 28 dp
        // between entries.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = itemPadding)
                .navigationBarsPadding(),
            contentPadding = PaddingValues(top = listPadding, bottom = 13.dp),
            verticalArrangement = Arrangement.spacedBy(sectionSpacing),
        ) {
            // Each section is one lazy item. Its row clicks are wrapped as SettingsMenuItemClick
            // before reaching onEvent.
            items(sections) { section ->
                renderSections(section) { onEvent(SettingsMenuItemClick(it)) }
            }
            // The version text is the list's last entry, so spacedBy also puts 28 dp between it
            // and the final section.
            item {
                Text(text = appVersionText)
            }
        }
    }
}

val sectionSpacing = 28.dp
val itemPadding = 16.dp
/**
 * listPadding is tied to itemPadding, so changing itemPadding also changes the list's top padding.
 */
val listPadding = itemPadding
/**
 * Group order and the id order inside each group set the on-screen order. An id listed in two
 * groups would be drawn twice.
 */
val menuSections = listOf(
    listOf(
        SettingsMenuItem.NOTIFICATIONS,
        SettingsMenuItem.LANGUAGE,
        SettingsMenuItem.APP_ICON,
        SettingsMenuItem.CURRENCY,
        SettingsMenuItem.SECURITY,
    ),
    listOf(
        SettingsMenuItem.SUPPORT,
        SettingsMenuItem.TAXES_REPORTING,
        SettingsMenuItem.TERMS_OF_USE,
        SettingsMenuItem.PRIVACY_POLICY,
    ),
    listOf(
        SettingsMenuItem.LOG_OUT,
        SettingsMenuItem.CLOSE_ACCOUNT,
    ),
)

/**
 * The settings fragment's form of the call: its toolbar flag, version text and event handler, and
 * a modifier that may be left out.
 */
@Composable
@JvmName("SettingsScreenWithIntents")
fun SettingsScreen(
    state: SettingsState,
    isShowToolbar: Boolean,
    version: String,
    processIntent: (SettingsViewState) -> Any?,
    modifier: Modifier?,
) = SettingsScreen(state, isShowToolbar, version, { processIntent(it as SettingsViewState) }, modifier ?: Modifier)
