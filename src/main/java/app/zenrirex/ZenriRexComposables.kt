/*
 * Builds the Compose pieces of a recurring-buy screen: full-width primary buttons, selectable
 * option rows with a trailing badge, a day-picker sheet, and three title-bar variants. No state is
 * held here. Selection values such as day, selected and buttonState come in as parameters, and
 * user actions go back out through onEvent or the plain callbacks. Each onEvent is wrapped with
 * remember(onEvent), so the click handler keeps its identity across recompositions and is rebuilt
 * only when the caller passes a different onEvent.
 */
package app.zenrirex

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.button.CloseButton
import app.ui.button.PrimaryButton
import app.support.AppText
import components.BottomSheet
import components.FillSpacer
import app.support.Gap
import components.TitleBar
import currencyslots.CurrencySlotContent
import daygrid.DayGridContent
import dialogs.DayPickerSheetContent
import recurringbuyactions.EventDispatch
import app.button.ButtonState
import sharedlambdas.EventSlotContent
import staticslots.StaticSlotContent
import app.ui.theme.LocalColors
import app.ui.theme.LocalTypography

// Shared trailing slot of the title bar used by showEventButton.
val eventButtonTrailingContent = composableLambdaInstance(1412739650, false, StaticSlotContent(2))

// Shared trailing slot of the title bar used by showStateButton.
val stateButtonTrailingContent = composableLambdaInstance(-1898647683, false, StaticSlotContent(3))

/**
 * Outlined caption label. RoundedCornerShape with an Int takes a percentage, so 99 gives the
 * border fully rounded, pill-like ends.
 */
@Composable
fun showOptionBadge() {
    Box(
        modifier = Modifier.border(1.dp, LocalAppColors.current.accent, RoundedCornerShape(99)),
    ) {
        AppText(
            stringResource(2131886762),
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            LocalAppTypography.current.caption14,
        )
    }
}

/**
 * Continue button. The remembered onClick wraps an EventDispatch built from onEvent and the
 * integer 20, then calls it and returns Unit so it fits PrimaryButton's () -> Unit click type.
 */
@Composable
fun showFrequencyContinueButton(
    onEvent: (ZenriRexEvent) -> Unit,
) {
    PrimaryButton(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth()
            .testTag("recurring_buy_frequency_continue"),
        text = stringResource(2131886797),
        onClick = remember(onEvent) { EventDispatch(onEvent, 20).let { dispatch -> { dispatch.invoke(); Unit } } },
    )
}

/**
 * Same wrapping as the continue button, but EventDispatch gets the integer 17 and the button gets
 * its own test tag.
 */
@Composable
fun showCreateButton(
    onEvent: (ZenriRexEvent) -> Unit,
) {
    PrimaryButton(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth()
            .testTag("recurring_buy_create"),
        text = stringResource(2131887584),
        onClick = remember(onEvent) { EventDispatch(onEvent, 17).let { dispatch -> { dispatch.invoke(); Unit } } },
    )
}

/**
 * One 40dp circular day cell. selected picks the accent color over the surface color and is also
 * written to semantics, so tests and accessibility services can read the state. The click has no
 * ripple because indication is null, and each cell remembers its own MutableInteractionSource.
 */
@Composable
fun showDayPickerItem(
    day: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = if (selected) {
        LocalAppColors.current.accent
    } else {
        LocalAppColors.current.surface
    }
    // clip comes before background, so the fill is painted only inside the circle rather than the
    // square bounds.
    Box(
        modifier = modifier
            .testTag("recurring_buy_day_picker_day_$day")
            .semantics { this.selected = selected }
            .size(40.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = day.toString(),
            style = LocalAppTypography.current.label14,
            color = LocalAppColors.current.onBackground,
        )
    }
}

/**
 * A 64dp-high row showing an indicator and a title. The row can be clicked only when onClick is
 * non-null; with null it gets an empty Modifier and ignores taps.
 */
@Composable
fun showOptionRow(
    title: Int,
    selected: Boolean,
    tag: String,
    onClick: (() -> Unit)? = null,
) {
    val clickModifier = if (onClick == null) {
        Modifier
    } else {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() },
        )
    }
    // then(clickModifier) sits before padding, so the clickable area covers the whole row width,
    // including the 16dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .then(clickModifier)
            .padding(horizontal = 16.dp)
            .testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OptionIndicator(null, selected)
        Gap(width = 12.dp)
        AppText(
            text = stringResource(title),
            style = LocalAppTypography.current.label14,
            color = LocalAppColors.current.onBackground,
        )
        // Only unselected rows show the badge. FillSpacer takes the free width so the badge sits
        // at the far end, while a selected row ends right after its title.
        if (!selected) {
            FillSpacer(false)
            showOptionBadge()
        }
    }
}

/**
 * Title bar that gets an EventDispatch built from onEvent and 16, plus a per-call slot from
 * EventSlotContent. Its last slot is the shared eventButtonTrailingContent, created once for every
 * call. rememberComposableLambda keeps one lambda instance across recompositions.
 */
@Composable
fun showEventButton(
    modifier: Modifier = Modifier,
    onEvent: (ZenriRexEvent) -> Unit,
) {
    TitleBar(
        2131887638,
        remember(onEvent) { EventDispatch(onEvent, 16) },
        modifier,
        rememberComposableLambda(-1119587597, true, EventSlotContent(onEvent, 10)),
        eventButtonTrailingContent,
    )
}

/**
 * Sheet wrapper. Dismissing the sheet calls onClose. The content lambda is built from the current
 * day and the two callbacks, so a new day value flows into the remembered content on
 * recomposition.
 */
@Composable
fun showDaySelectionDialog(
    day: Int?,
    onDaySelected: (Int) -> Unit,
    onConfirmClick: () -> Unit,
    onClose: () -> Unit,
) {
    BottomSheet(
        onDismissRequest = onClose,
        skipPartiallyExpanded = false,
        content = rememberComposableLambda(
            -587409355,
            true,
            DayPickerSheetContent(day, onDaySelected, onConfirmClick, 7),
        ),
    )
}

/**
 * Sheet body. clip comes before background, so only the top corners are rounded.
 * navigationBarsPadding comes before the 24dp padding, so the content sits 24dp inside the
 * navigation-bar inset.
 */
@Composable
fun showDayPickerContent(
    day: Int?,
    onDaySelected: (Int) -> Unit,
    onConfirmClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTag("recurring_buy_day_picker_content")
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(LocalAppColors.current.surface)
            .navigationBarsPadding()
            .padding(24.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                stringResource(2131887587),
                Modifier.testTag("recurring_buy_day_picker_title"),
                LocalAppTypography.current.heading30,
            )
            FillSpacer(false)
            CloseButton(
                onCloseClick,
                Modifier.testTag("recurring_buy_day_picker_close"),
            )
        }

        Gap(height = 16.dp)

        AppText(
            text = stringResource(2131887586),
            style = LocalAppTypography.current.body16,
            color = LocalAppColors.current.onBackground,
        )

        Gap(height = 24.dp)

        // A fixed seven-column grid with 8dp gaps in both directions and gesture scrolling turned
        // off. Its content is remembered on day and onDaySelected, so a new selection rebuilds the
        // cells.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
            content = remember(day, onDaySelected) { DayGridContent(21, day, onDaySelected) },
        )

        Gap(height = 24.dp)

        AppText(
            text = stringResource(2131887585),
            style = LocalAppTypography.current.caption12,
            color = LocalAppColors.current.onBackground,
        )

        Gap(height = 24.dp)

        // Confirm is enabled only once a day is chosen. For example, with day = null the button is
        // disabled; with day = 15 it is enabled and a tap calls onConfirmClick.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("recurring_buy_day_picker_confirm"),
            text = stringResource(2131886781),
            enabled = day != null,
            onClick = onConfirmClick,
        )
    }
}

/**
 * Same title-bar layout as showEventButton, but EventDispatch gets 18. The last slot is built from
 * currencyCode and onEvent and is not shared, so a new currencyCode updates that slot in place.
 */
@Composable
fun showCurrencyFooter(
    currencyCode: String,
    onEvent: (ZenriRexEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    TitleBar(
        2131887638,
        remember(onEvent) { EventDispatch(onEvent, 18) },
        modifier,
        rememberComposableLambda(935605318, true, EventSlotContent(onEvent, 12)),
        rememberComposableLambda(1549368279, true, CurrencySlotContent(18, currencyCode, onEvent)),
    )
}

/**
 * Same title-bar layout, with EventDispatch built from 21. The slot content is built from
 * buttonState and onEvent, and the shared stateButtonTrailingContent is the last slot.
 */
@Composable
fun showStateButton(
    buttonState: ButtonState,
    onEvent: (ZenriRexEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    TitleBar(
        2131887638,
        remember(onEvent) { EventDispatch(onEvent, 21) },
        modifier,
        rememberComposableLambda(165912942, true, ButtonStateContent(buttonState, onEvent, 0)),
        stateButtonTrailingContent,
    )
}
