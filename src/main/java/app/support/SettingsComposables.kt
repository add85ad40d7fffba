/*
 * Compose UI for a language settings screen, a list screen driven by `EarnHistoryState`, a header
 * with tabs and a staking row, plus a `TextView` colour helper. State objects supply the lists,
 * and each row turns taps into callbacks that go back up through the caller's `onEvent` or
 * `onClick` lambdas. `LanguageSettings` shows a top bar, heading, subtitle and divider, then a
 * lazy list of `LanguageItem` rows. Each row reports its language as
 * `SettingsIntent.SelectLanguage`, and the back action reports `SettingsIntent.Back`. The only
 * shared input is the theme colours, read from the `LocalThemeColors` composition local.
 */
package app.support

import icons.DrawableIcon
import app.support.appClickable as itemClickable

import app.ui.theme.LocalAppColors as LocalThemeColors

import com.jalronex.application.R

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.items.EarnHistoryState
import app.ui.items.StakingItem
import app.ui.items.TitleItem
import app.ui.items.HeaderItem
import app.ui.items.ListItemMarker
import components.roundedItemBackground as groupItemBackground
import app.settings.language.SettingsLanguageItem
import app.settings.language.SettingsLanguageState
import app.ui.theme.AppTypography
import app.ui.theme.AppColors
import java.util.Locale

@Composable
fun LanguageScreen(
    state: EarnHistoryState,
    onEvent: (ListItemMarker) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Horizontal space comes from the modifier, but vertical space comes from `contentPadding`,
    // which adds 16dp before the first item and after the last inside the scrolling area.
    // `spacedBy(0.dp)` leaves no gap between rows.
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // Each element of `state.list` becomes one `EarnHistoryListItem` sharing the same
        // `onEvent`, so an empty list shows an empty column.
        items(state.list) { item ->
            EarnHistoryListItem(item = item, onEvent = onEvent)
        }
    }
}

@Composable
fun InfoText(
    modifier: Modifier,
    item: TitleItem
) {
    // The caller's modifier applies only to the text, not to the spacer that follows it.
    AppText(
        text = stringResource(id = item.titleId),
        style = AppTypography.body16,
        color = LocalThemeColors.current.textSecondary,
        modifier = modifier
    )
    // The spacer is emitted beside the text into the caller's layout, so it adds vertical space
    // only when that parent stacks its children vertically.
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun LanguageHeader(
    item: HeaderItem,
    onTabSelected: (Int) -> Unit,
) {


    // `Locale.ROOT` makes the upper-casing independent of the device locale, so rules such as the
    // Turkish dotted and dotless i do not change the heading.
    AppText(
        text = stringResource(id = R.string.upcoming).uppercase(Locale.ROOT),
        style = AppTypography.heading30,
        modifier = Modifier.testTag("header_title")
    )
    Spacer(modifier = Modifier.height(8.dp))

    // The list order must match the declaration order of the tab enum, because the selected index
    // below is `item.tab.ordinal`.
    val tabTitles = listOf(
        stringResource(R.string.connect_pay),
        stringResource(R.string.history),
        stringResource(R.string.staking)
    )

    // A tap passes the index straight to `onTabSelected`, and the selection shown follows only
    // `item`, so it changes only when the caller supplies a new item.
    TabRow(
        selected = item.tab.ordinal,
        onSelect = { newTab -> onTabSelected(newTab) },
        modifier = Modifier.fillMaxWidth(),
        tabs = tabTitles
    )

    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun LanguageItem(
    item: SettingsLanguageItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colours are read once here and reused by the check icon and the divider.
    val colors = LocalThemeColors.current
    Column(modifier = modifier) {
        // `clickable` comes before `padding`, so the whole 64dp-high, full-width row, including
        // its 16dp sides, responds to taps. The test tag includes the language code, which makes
        // each row's tag distinct.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp)
                .testTag("language_item_${item.language.code}"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CurrencyIcon(
                model = item.iconSource,
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))
            // `weight(1f)` gives the name all the width left after the 24dp icon and 8dp spacer,
            // which pushes the check mark to the end of the row.
            Text(
                text = stringResource(id = item.nameId),
                style = AppTypography.caption14,
                modifier = Modifier.weight(1f)
            )

            // Unselected rows draw no check mark, and the name keeps the full width.
            if (item.selected) {
                CheckIcon(
                    icon = DrawableIcon(R.drawable.ic_check),
                    modifier = Modifier.size(24.dp),
                    tint = colors.primary
                )
            }
        }
        // A divider follows every row, the last one included.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colors.divider
        )
    }
}

@Composable
fun LanguageSettings(
    state: SettingsLanguageState,
    onEvent: (SettingsIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        TopBar(
            modifier = Modifier.statusBarsPadding(),
            title = stringResource(R.string.country),
            onBack = { onEvent(SettingsIntent.Back) }
        )

        Text(
            text = stringResource(R.string.language).uppercase(Locale.ROOT),
            style = AppTypography.heading30,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .testTag("language")
        )

        Text(
            text = stringResource(R.string.change_application_language),
            style = AppTypography.caption14,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .testTag("settings_language_subtitle")
        )

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalThemeColors.current.divider
            )

        // The list sits after the fixed header children, so `fillMaxSize` gives it the height left
        // below them. Its 16dp padding adds to each row's own 16dp inner padding.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
        ) {
            // Each row's lambda captures its own `item.language`, so a tap reports the language of
            // that row.
            items(state.items) { item ->
                LanguageItem(
                    item = item,
                    onClick = { onEvent(SettingsIntent.SelectLanguage(item.language)) }
                )
            }
        }
    }
}

@Composable
fun StakingItem(
    modifier: Modifier,
    item: StakingItem,
    position: Int,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalThemeColors.current
    // Modifiers before `padding` act on the full row, while the click handler after it covers only
    // the area inside the 16dp padding. The test tag is made unique by the caller's `position`.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .groupItemBackground(selected, enabled)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .itemClickable(indication = ripple(), onClick = onClick)
            .testTag("staking_item_$position"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CurrencyIcon(
            model = item.iconSource,
            modifier = Modifier.size(36.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The weighted column takes the free width, which keeps the fiat value and badge against
        // the end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .testTag("column_1")
        ) {
            AppText(
                text = item.info,
                modifier = Modifier.testTag("app_text_1"),
                style = AppTypography.body16
            )

            Spacer(modifier = Modifier.height(2.dp))

            AppText(
                text = item.earnedCrypto,
                modifier = Modifier.testTag("app_text_2"),
                style = AppTypography.caption14,
                color = colors.textSecondary
            )
        }

        Column(
            modifier = Modifier.testTag("column_2"),
            horizontalAlignment = Alignment.End
        ) {
            AppText(
                text = item.earnedFiat,
                modifier = Modifier.testTag("app_text_1"),
                style = AppTypography.caption14,
                color = colors.textSecondary
            )

            Spacer(modifier = Modifier.height(2.dp))

            // The border is applied before the padding, so it surrounds the currency code with a
            // 7dp by 3dp inset inside a 16dp rounded outline.
            AppText(
                text = item.currencyCode,
                modifier = Modifier
                    .border(1.dp, AppColors.badgeBorder, RoundedCornerShape(16.dp))
                    .padding(horizontal = 7.dp, vertical = 3.dp)
                    .testTag("app_text_2"),
                style = AppTypography.caption14
            )
        }
    }

    // The divider is shown only when `enabled` is false, and it is emitted after the row as a
    // sibling, not inside it.
    if (!enabled) {
        HorizontalDivider(
            modifier = Modifier
                .groupItemBackground(false, false)
                .padding(horizontal = 20.dp),
            color = colors.divider
        )
    }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.resolveColor(colorRes))
}
