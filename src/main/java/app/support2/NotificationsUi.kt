/*
 * Builds the notification settings screen. The root screen shows a toolbar, an uppercased
 * description and a lazy list whose items come from notificationItems, given the state and the
 * event callback. Small composables render heading, subtitle and footer text, and a bordered
 * switch list shows one toggle row per notification. Toggling reports the whole
 * NotificationUiModel, not the new checked value. The file ends with helpers that build a
 * rectangle from an offset and a size, and that convert audio frames to nanoseconds and bytes to
 * whole frames.
 */
package app.support2

import app.support.AppDivider

import com.jalronex.application.R

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.draw.ResourceId as DrawableIcon
import app.notifications.ConfirmEvent2
import app.consent2.NotificationGroup
import app.consent2.SubTitleItem
import app.consent2.TitleItem
import app.consent2.FooterItem
import app.consent2.isMarketing
import app.consent2.isTransactional
import app.consent2.isPromotional
import app.consent2.isChallenges
import app.consent2.NotificationSettingsState
import app.consent2.NotificationUiModel
import app.notifications.notificationItems
import app.support.AppIcon
import app.support.CheckableViewUtils
import app.support.checkArgument
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.view.toolbar.AppToolbar
import androidx.compose.foundation.lazy.LazyColumn
import java.util.concurrent.TimeUnit

// ---------- small composables ----------

@Composable
fun showHeading(item: TitleItem, modifier: Modifier = Modifier) {
    // The spacer comes before the text as a sibling, so the 16dp gap sits above the heading;
    // unlike subtitles, headings also take the utilities color over the subtitle22 style.
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(item.textId),
        modifier = modifier,
        style = LocalAppTypography.current.subtitle22.copy(color = colorResource(R.color.utilities)),
    )
}

/**
 * This has the same shape as showHeading, but with an 8dp gap and the style's own color.
 */
@Composable
fun showSubtitle(item: SubTitleItem, modifier: Modifier = Modifier) {
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(item.textId),
        modifier = modifier,
        style = LocalAppTypography.current.subtitle22,
    )
}

/**
 * Footer text is read from titleId rather than textId and gets the widest gap, 28dp, in the
 * caption12 style.
 */
@Composable
fun showCaption(item: FooterItem, modifier: Modifier = Modifier) {
    Spacer(modifier = Modifier.height(28.dp))
    Text(
        text = stringResource(item.titleId),
        modifier = modifier,
        style = LocalAppTypography.current.caption12,
    )
}

// ---------- switch list / single row ----------

@Composable
fun NotificationSwitchList(
    modifier: Modifier,
    group: NotificationGroup,
    onCheckedChange: (NotificationUiModel) -> Unit,
) {
    Spacer(modifier = Modifier.height(16.dp))
    // The border comes before the padding, so the 16dp inner padding sits inside the 2dp rounded
    // border.
    Column(
        modifier = modifier
            .border(2.dp, colorResource(R.color.divider), RoundedCornerShape(8.dp))
            .padding(16.dp),
    ) {
        // Each row after the first gets 16dp above it, and each row but the last gets 16dp and a
        // divider below it. With three rows the order is row0, spacer, divider, spacer, row1,
        // spacer, divider, spacer, row2.
        group.notifications.forEachIndexed { index, item ->
            if (index > 0) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The row's Boolean is dropped, so the handler learns only which item was toggled and
            // must derive the new state from item.checked itself.
            NotificationSwitchRow(
                item = item,
                onCheckedChange = { enabled ->
                    onCheckedChange(item)
                },
            )
            if (index < group.notifications.lastIndex) {
                Spacer(modifier = Modifier.height(16.dp))
                // The divider is inset 4dp on each side, inside the column's own padding.
                AppDivider(
                    modifier = Modifier.padding(horizontal = 4.dp),
                )
            }
        }
    }
}

@Composable
fun NotificationSwitchRow(
    item: NotificationUiModel,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AppIcon(
            icon = DrawableIcon(item.iconId),
        )
        // weight(1f) gives the title all the width left after the icon and the switch, which
        // pushes the switch to the row's end.
        Text(
            text = stringResource(item.titleId),
            modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
            style = LocalAppTypography.current.body16,
        )
        // The test tag comes from the first consent-type check that matches, in the order written;
        // a type matching none of them gets an empty tag.
        CheckableViewUtils(
            checked = item.checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag(
                tag = when {
                    item.consentType.isMarketing() -> "notification_switch_marketing"
                    item.consentType.isTransactional() -> "notification_switch_transactional"
                    item.consentType.isPromotional() -> "notification_switch_promotional"
                    item.consentType.isChallenges() -> "notification_switch_challenges"
                    else -> ""
                },
            ),
        )
    }
}

// ---------- root screen ----------

@Composable
fun NotificationsScreen(
    state: NotificationSettingsState,
    onEvent: (ConfirmEvent2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The inset padding is applied after fillMaxSize, so the toolbar and list stay clear of the
    // status and navigation bars.
    Column(modifier = modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
        // Back only reports ConfirmEvent2.Back, and the screen does no navigation itself.
        AppToolbar(
            title = stringResource(R.string.notifications_title_bar),
            onBack = { onEvent(ConfirmEvent2.Back) },
        )

        // Kotlin's uppercase() uses invariant-locale rules, so the casing does not follow the
        // device language.
        Text(
            text = stringResource(R.string.notifications_description).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp).testTag("notifications_title"),
            style = LocalAppTypography.current.caption12,
            color = LocalAppColors.current.primary,
        )

        // The LazyListScope receiver is captured as scope and passed on, so notificationItems can
        // declare the list's items on it.
        LazyColumn(Modifier.padding(horizontal = 18.dp).fillMaxSize()) { val scope = this
            notificationItems(scope, state, onEvent)
        }
    }
}

// ---------- geometry / audio helpers ----------

/** Rectangle whose top-left corner is [offset] and whose extent is [size]. */
fun rectOf(offset: Offset, size: Size): Rect =
    Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

/** Duration in nanoseconds of [frameCount] frames played at [sampleRate]. */
fun framesToNanos(sampleRate: Int, frameCount: Long): Long {
    val rate = sampleRate.toLong()
    // Zero or negative rates are rejected before they can reach the division.
    checkArgument("sampleRate must be greater than 0.", rate > 0L)
    // Multiplying before dividing keeps sub-second precision: 441 frames at 44100 Hz gives
    // 1,000,000,000 × 441 / 44100 = 10,000,000 ns.
    return TimeUnit.SECONDS.toNanos(1L) * frameCount / rate
}

/** Number of whole frames contained in [byteCount] bytes. */
fun bytesToFrames(bytesPerFrame: Int, byteCount: Long): Long {
    val frameSize = bytesPerFrame.toLong()
    // Zero or negative frame sizes are rejected before the division.
    checkArgument("bytesPerFrame must be greater than 0.", frameSize > 0L)
    // Integer division drops a trailing partial frame: with 4 bytes per frame, 10 bytes give 2
    // frames.
    return byteCount / frameSize
}
