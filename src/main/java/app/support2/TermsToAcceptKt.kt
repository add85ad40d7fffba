/*
 * Shows the terms the user must accept, split into an updated section and a new section, each
 * drawn as a bordered list of tappable rows. termsScreen reads both lists from TermsToAcceptState
 * and passes each non-empty one to termsItemList. termsItemList draws one row per item and
 * forwards taps to the caller's onTermsItemCLick. Acceptance is not tracked here: a row's look
 * depends only on the item's isAccepted flag, so a tap shows as a tick only once the caller
 * supplies a new state.
 */
package app.support2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.appClickable
import app.support.EdgeEffectIcon
import app.support.IconComponents
import app.form2.PaymentComposables2
import app.draw.ResourceId as ResourceIcon
import agreements.TermsItem
import agreements.TermsToAcceptState
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTheme
import app.ui.theme.LocalAppTypography

/**
 * Draws all items inside one 2dp border with rounded corners, one 64dp row per item. An empty list
 * gives just an empty bordered column.
 */
@Composable
fun termsItemList(
    items: List<TermsItem>,
    onItemClick: (TermsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(2.dp, AppColors.outline, RoundedCornerShape(16.dp)),
    ) {
        // Each row is clipped to the border's 16dp corner shape before appClickable, so tap
        // feedback stays inside the rounded outline. The padding comes after the click modifier,
        // so the whole row, side padding included, takes taps. Test tags carry the item title, so
        // two items with the same title share a tag.
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .appClickable {
                        onItemClick(item)
                    }
                    .padding(horizontal = 16.dp)
                    .testTag("terms_to_accept_item_${item.title}"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The flag is read once so the icon tint, title colour and tick all follow it.
                // Accepted rows use AppColors.positive and other rows use AppColors.onSurface.
                val accepted = item.isAccepted
                IconComponents.tintedIcon(
                    icon = ResourceIcon(item.iconRes),
                    tint = if (accepted) {
                        AppColors.positive
                    } else {
                        AppColors.onSurface
                    },
                )
                PaymentComposables2.sizedSpacer(8.dp)
                AppText(
                    text = item.title,
                    style = LocalAppTypography.current.label14,
                    modifier = Modifier.weight(1f),
                    color = if (accepted) {
                        AppColors.positive
                    } else {
                        AppColors.onSurface
                    },
                )
                // Only accepted rows get the tick icon and its 5dp gap. The trailing icon on the
                // next line is drawn on every row.
                if (accepted) {
                    IconComponents.icon(
                        icon = ResourceIcon(2131231054),
                        modifier = Modifier.testTag("terms_to_accept_tick_${item.title}"),
                    )
                    PaymentComposables2.sizedSpacer(5.dp)
                }
                IconComponents.icon(icon = ResourceIcon(2131231035))
            }
            // Separators go only between rows. With three items, indices 0 and 1 get one, and
            // index 2, the last, does not.
            if (index != items.lastIndex) {
                EdgeEffectIcon(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                )
            }
        }
    }
}

@Composable
fun termsScreen(
    state: TermsToAcceptState,
    onTermsItemCLick: (TermsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered so the scroll position survives recomposition when a new
    // state arrives after a tap.
    val scrollState = rememberScrollState()
    with(state) {
        // The system bar insets are applied before the 16dp horizontal padding, so the padding
        // sits inside the inset area.
        Column(
            modifier = modifier.fillMaxSize().navigationBarsPadding().statusBarsPadding()
                .padding(horizontal = 16.dp),
        ) {
            PaymentComposables2.sizedSpacer(height = 24.dp)
            AppText(
                text = stringResource(2131887925),
                style = LocalAppTypography.current.title40,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("terms_to_accept_toolbar_title"),
                textAlign = TextAlign.Center,
            )
            PaymentComposables2.sizedSpacer(height = 24.dp)
            // Only this box scrolls. The title above stays in place while long lists move beneath
            // it.
            Box(
                modifier = Modifier
                    .verticalScroll(scrollState),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    PaymentComposables2.sizedSpacer(height = 12.dp)
                    AppText(
                        text = stringResource(2131887927)
                            .uppercase(),
                        style = LocalAppTypography.current.heading30,
                        modifier = Modifier.testTag("terms_to_accept_title"),
                    )
                    PaymentComposables2.sizedSpacer(height = 8.dp)
                    AppText(
                        text = stringResource(2131887926),
                        style = LocalAppTypography.current.body15,
                        modifier = Modifier.testTag("terms_to_accept_description"),
                        color = LocalAppTheme.current.colors.secondaryText,
                    )
                    // Both lists are read into locals for the emptiness checks. The updated
                    // section then passes state.updatedList, which is the same list.
                    val updatedList = updatedList
                    val newList = newList
                    // A section, heading included, appears only when its list has items, so with
                    // both lists empty only the header and description show. The updated section
                    // always comes before the new one.
                    if (updatedList.isNotEmpty()) {
                        PaymentComposables2.sizedSpacer(height = 24.dp)
                        AppText(
                            text = stringResource(2131886795),
                            style = LocalAppTypography.current.subtitle22,
                            modifier = Modifier.testTag("terms_to_accept_updated_title"),
                        )
                        PaymentComposables2.sizedSpacer(height = 12.dp)
                        termsItemList(
                            items = state.updatedList,
                            onItemClick = onTermsItemCLick,
                        )
                    }
                    if (newList.isNotEmpty()) {
                        PaymentComposables2.sizedSpacer(height = 24.dp)
                        AppText(
                            text = stringResource(2131886787),
                            style = LocalAppTypography.current.subtitle22,
                            modifier = Modifier.testTag("terms_to_accept_pending_title"),
                        )
                        PaymentComposables2.sizedSpacer(height = 12.dp)
                        termsItemList(
                            items = newList,
                            onItemClick = onTermsItemCLick,
                        )
                    }
                }
            }
        }
    }
}
