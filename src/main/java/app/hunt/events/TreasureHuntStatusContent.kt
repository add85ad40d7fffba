/*
 * Draws the treasure hunt status sheet from a TreasureHuntStatusState and reports every user
 * action through a single onEvent callback as a ConsentEventType. statusScreen stacks, from top to
 * bottom, a title row with a close icon, the status-dependent text from statusDescription, two
 * chip counters, the reward grid from pointGrid, a terms line with a clickable link and a main
 * button. The state is only read, never changed here: clicks on the close icon, the terms link,
 * the main button and the reward items all go out through onEvent, and the caller decides what
 * happens next.
 */
package app.hunt.events

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.support.AppImage
import app.support.AppText
import app.support.ImageSurface
import app.support.VerticalSpacer
import app.ui.button.TextButton
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Six drawable resource ids, kept in this order; index 0 is the first entry.
 */
val iconResIdsPrimary = listOf(
    2131231488,
    2131231490,
    2131231492,
    2131231494,
    2131231496,
    2131231498
)

/**
 * A second list of six drawable resource ids, the same length as iconResIdsPrimary.
 */
val iconResIdsSecondary = listOf(
    2131231487,
    2131231489,
    2131231491,
    2131231493,
    2131231495,
    2131231497
)

/**
 * The whole sheet is driven by state, and its only output is onEvent; the caller's modifier is
 * applied first, so its size and position limits sit outside the clip and scroll below.
 */
@Composable
fun statusScreen(
    state: TreasureHuntStatusState,
    onEvent: (ConsentEventType) -> Unit,
    modifier: Modifier = Modifier
) {

    // The order of the modifiers matters: the clip comes before verticalScroll, so content that
    // scrolls is cut to the rounded top corners, and the padding comes after it, so the 16dp inset
    // scrolls with the content instead of staying fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = stringResource(2131887217),
                modifier = Modifier.testTag("treasure_hunt_status_title"),
                style = LocalAppTypography.current.heading38
            )
            // The close icon sends ConsentEventType.Close and does nothing else; dismissing the
            // sheet is up to the caller.
            AppImage(
                ResourceId(2131231065),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onEvent(ConsentEventType.Close) }
                    .testTag("treasure_hunt_status_close_button")
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Which block of text and info rows appears here depends only on state.huntStatus.
        statusDescription(state.huntStatus)

        Spacer(modifier = Modifier.height(16.dp))

        // Both chips sit in a single row pushed to opposite edges, amount gathered on the left and
        // collected count on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passing false keeps this chip's icon a plain clipped circle, with no accent fill or
            // ring.
            chip(
                2131231095,
                stringResource(2131886128),
                state.amountGathered,
                false,
                labelModifier = Modifier.testTag("treasure_hunt_status_amount_chip_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_amount_chip_value")
            )
            // Passing true gives this chip's icon the accent-filled circle with a 2dp accent
            // border (see chip).
            chip(
                2131231500,
                stringResource(2131886603),
                state.collectedText,
                true,
                labelModifier = Modifier.testTag("treasure_hunt_status_caught_chip_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_caught_chip_value")
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Each reward tile gets the same onEvent, so clicks on a tile come back to the caller like
        // every other action on the sheet.
        pointGrid(
            state.rewardList,
            onEvent,
            Modifier.testTag("treasure_hunt_status_grid")
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The click handler reads state.termsUrl when it runs, so OpenTerms carries the address of
        // the current state.
        val onTermsClick = { onEvent(ConsentEventType.OpenTerms(state.termsUrl)) }
        val termsText = stringResource(2131887210)
        // The text before the markup tag stays plain; the part after it becomes the clickable terms link
        // (built again when the address changes, so the link opens the current one).
        val termsAnnotated = remember(termsText, state.termsUrl) {
            // Splitting on any tag gives the pieces between tags, for example "Read <b>the
            // terms</b>" becomes ["Read ", "the terms", ""]. Only the first two pieces are used,
            // so the string must hold at least one tag, and any text after a second tag is left
            // out.
            val parts = Regex("<[^>]*>").split(termsText)
            buildAnnotatedString {
                append(parts[0])
                // The link is never popped, so it covers everything appended after it, which here
                // is only parts[1].
                pushLink(
                    LinkAnnotation.Clickable(
                        tag = "Terms",
                        styles = null,
                        linkInteractionListener = { onTermsClick() }
                    )
                )
                // The font change applies only to the linked part; styles = null above means the
                // link adds no styling of its own.
                withStyle(SpanStyle(fontFamily = FontFamily(Font(2131296263)))) {
                    append(parts[1])
                }
            }
        }
        AppText(
            text = termsAnnotated,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .testTag("treasure_hunt_status_terms_text"),
            style = LocalAppTypography.current.label14,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(1F))
        // The button label comes from state.buttonRes, and the click passes the current huntStatus
        // along, so the handler can respond to each status differently with a single event type.
        TextButton(
            modifier = Modifier.testTag("treasure_hunt_status_main_button"),
            text = stringResource(state.buttonRes),
            onClick = { onEvent(ConsentEventType.MainButtonClicked(state.huntStatus)) }
        )
    }
}

/**
 * Every branch reuses the same test tags for its primary and secondary text and for its info rows,
 * so a test can find them under any status. The branches differ only in which strings and icons
 * they show.
 */
@Composable
fun statusDescription(huntStatus: TreasureHuntStatus) {
    when (huntStatus) {
        // Before the start, both info rows are given a null label, so each one shows only its icon
        // and value.
        TreasureHuntStatus.NOT_YET_STARTED -> {
            AppText(
                text = stringResource(2131887215),
                modifier = Modifier.testTag("treasure_hunt_status_description_primary"),
                style = LocalAppTypography.current.body16
            )
            Spacer(modifier = Modifier.height(12.dp))
            infoRow(
                2131231519,
                label = null,
                value = stringResource(2131888114),
                modifier = Modifier,
                labelModifier = Modifier.testTag("treasure_hunt_status_description_point_1_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_description_point_1_value")
            )
            Spacer(modifier = Modifier.height(12.dp))
            infoRow(
                2131231521,
                label = null,
                value = stringResource(2131888115),
                modifier = Modifier,
                labelModifier = Modifier.testTag("treasure_hunt_status_description_point_2_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_description_point_2_value")
            )
            Spacer(modifier = Modifier.height(12.dp))
            AppText(
                text = stringResource(2131887216),
                modifier = Modifier.testTag("treasure_hunt_status_description_secondary"),
                style = LocalAppTypography.current.body16
            )
        }
        // While the hunt is running, each info row has a label with a ":" added to it before the
        // value.
        TreasureHuntStatus.ON_GOING -> {
            AppText(
                text = stringResource(2131887213),
                modifier = Modifier.testTag("treasure_hunt_status_description_primary"),
                style = LocalAppTypography.current.body16
            )
            Spacer(modifier = Modifier.height(12.dp))
            infoRow(
                2131231522,
                label = stringResource(2131887746) + ":",
                value = stringResource(2131886919),
                modifier = Modifier,
                labelModifier = Modifier.testTag("treasure_hunt_status_description_point_1_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_description_point_1_value")
            )
            Spacer(modifier = Modifier.height(12.dp))
            infoRow(
                2131231520,
                label = stringResource(2131886804) + ":",
                value = stringResource(2131887200),
                modifier = Modifier,
                labelModifier = Modifier.testTag("treasure_hunt_status_description_point_2_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_description_point_2_value")
            )
            Spacer(modifier = Modifier.height(12.dp))
            AppText(
                text = stringResource(2131887214),
                modifier = Modifier.testTag("treasure_hunt_status_description_secondary"),
                style = LocalAppTypography.current.body16
            )
        }
        // The bonus round uses the same labels and icons as ON_GOING but a different second value.
        // The gaps here are 13dp and 18dp from VerticalSpacer, not the 12dp Spacers used above.
        TreasureHuntStatus.BONUS_ROUND -> {
            AppText(
                text = stringResource(2131887198),
                modifier = Modifier.testTag("treasure_hunt_status_description_primary"),
                style = LocalAppTypography.current.body16
            )
            VerticalSpacer(height = 13.dp)
            infoRow(
                2131231522,
                label = stringResource(2131887746) + ":",
                value = stringResource(2131886919),
                modifier = Modifier,
                labelModifier = Modifier.testTag("treasure_hunt_status_description_point_1_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_description_point_1_value")
            )
            VerticalSpacer(height = 18.dp)
            infoRow(
                2131231520,
                label = stringResource(2131886804) + ":",
                value = stringResource(2131886922),
                modifier = Modifier,
                labelModifier = Modifier.testTag("treasure_hunt_status_description_point_2_label"),
                valueModifier = Modifier.testTag("treasure_hunt_status_description_point_2_value")
            )
            VerticalSpacer(height = 13.dp)
            AppText(
                text = stringResource(2131887199),
                modifier = Modifier.testTag("treasure_hunt_status_description_secondary"),
                style = LocalAppTypography.current.body16
            )
        }
        // The completed state has no info rows; its secondary text uses the same string as
        // BONUS_ROUND.
        TreasureHuntStatus.COMPLETED -> {
            AppText(
                text = stringResource(2131887207),
                modifier = Modifier.testTag("treasure_hunt_status_description_primary"),
                style = LocalAppTypography.current.body16
            )
            VerticalSpacer(height = 13.dp)
            AppText(
                text = stringResource(2131887199),
                modifier = Modifier.testTag("treasure_hunt_status_description_secondary"),
                style = LocalAppTypography.current.body16
            )
        }
        // The ended state shows only the primary text, with no secondary text at all.
        TreasureHuntStatus.ENDED -> {
            AppText(
                text = stringResource(2131887208),
                modifier = Modifier.testTag("treasure_hunt_status_description_primary"),
                style = LocalAppTypography.current.body16
            )
        }
    }
}

/**
 * Lays out a 20dp icon, an optional bold label and a value in one vertically centred row.
 */
@Composable
fun infoRow(
    iconResId: Int,
    label: String?,
    value: String,
    modifier: Modifier,
    labelModifier: Modifier,
    valueModifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppImage(ResourceId(iconResId), modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        // When label is null, both the label and its 2dp gap are left out, and labelModifier has
        // no effect, so the value sits 8dp from the icon.
        if (label != null) {
            AppText(
                text = label,
                modifier = labelModifier,
                style = LocalAppTypography.current.title40
            )
            Spacer(modifier = Modifier.width(2.dp))
        }
        AppText(
            text = value,
            modifier = valueModifier,
            style = LocalAppTypography.current.body16
        )
    }
}

/**
 * Draws a pill-shaped counter with an icon, a label and a value on top of an image background with
 * a border.
 */
@Composable
fun chip(
    iconResId: Int? = null,
    label: String,
    value: String,
    isPriced: Boolean = false,
    modifier: Modifier = Modifier,
    labelModifier: Modifier,
    valueModifier: Modifier
) {
    // matchParentSize makes the background take the size that the Row below measures, so the
    // content alone sets the chip's size and the background only fills it.
    Box {
        ImageSurface(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(30.dp)),
            color = AppColors.chipBackground,
            image = ResourceId(2131231422),
            cornerRadius = 30.dp,
            borderColor = AppColors.chipBorder,
            borderWidth = 2.dp
        )
        // The start padding is smaller than the end padding, so the round icon sits close to the
        // pill's left curve.
        Row(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The default icon is 25dp and clipped to a circle.
            var iconModifier = Modifier
                .size(25.dp)
                .clip(CircleShape)
            // For a priced chip, the accent background is drawn before the clip, which fills the
            // circle behind the icon, and the border draws a 2dp accent ring over its edge.
            if (isPriced) {
                iconModifier = Modifier
                    .size(25.dp)
                    .background(LocalAppColors.current.accent, CircleShape)
                    .clip(CircleShape)
                    .border(2.dp, LocalAppColors.current.accent, CircleShape)
            }
            AppImage(ResourceId(iconResId), modifier = iconModifier)

            AppText(
                text = label,
                modifier = labelModifier,
                style = LocalAppTypography.current.title40
            )
            AppText(
                text = value,
                modifier = valueModifier,
                style = LocalAppTypography.current.label14
            )
        }
    }
}

/**
 * Shows every reward as a TreasureHuntPointItem in wrapping rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun pointGrid(
    list: List<TreasureHuntReward>,
    onEvent: (ConsentEventType) -> Unit,
    modifier: Modifier = Modifier
) {
    // At most 3 items go in each row, and each row is centred. For example, 4 rewards give a row
    // of 3 and a second row with 1 centred item, with 20dp between items and 16dp between rows.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        maxItemsInEachRow = 3
    ) {
        list.forEach { reward ->
            TreasureHuntPointItem(reward = reward, onEvent = onEvent)
        }
    }
}
