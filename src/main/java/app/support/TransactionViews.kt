/*
 * Builds the transaction detail screen from a TransactionDetailsState: a fixed top bar, a
 * scrolling middle section, and optional action blocks pinned at the bottom. TransactionDetails
 * calls TransactionRow once for each amount that is present and TransactionListItem for each
 * detail item, and adds the order execution policy text only under a non-empty item list. Every
 * tap is passed upward as a ChallengeDetailsEvent through one shared onEvent callback. The only
 * state held here is the scroll position; everything else is read from the passed state on each
 * recomposition.
 */
package app.support

import app.support.AppText as TextComposables
import androidx.compose.foundation.lazy.items

import androidx.compose.material3.Text

import com.jalronex.application.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource as composeStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.transaction.detail.AmountData
import app.transactions.ChallengeDetailsEvent
import app.transaction.detail.Link
import app.transaction.detail.TextItem
import app.transaction.detail.TransactionState2 as TransactionDetailsState
import app.transaction.detail.TransactionState
import app.ui.buttons.ButtonsLabeled
import com.jalronex.application.view.toolbar.AppToolbar as AppTopBar
import com.jalronex.domain.enums.VengaLocale
import java.util.Locale

/**
 * Puts the locale's locale value between a fixed prefix and a fixed suffix to build the policy
 * address, fills that address into the order_execution_policy_fmt resource, and renders the result
 * as HTML so the embedded link becomes a tappable span with normal weight. TransactionDetails
 * calls it only when the item list is non-empty.
 */
@Composable
private fun showOrderExecutionPolicy(locale: VengaLocale, modifier: Modifier) {
    val templatePrefix = "https://exchange.example/"
    val endPrefix = "/legal/order-execution-policy/"
    // plus joins the parts with no separator, so the prefix must end with a slash and the suffix
    // must start with one for the locale value to form its own path segment.
    val url = templatePrefix.plus(locale.locale).plus(endPrefix)
    val data = composeStringResource(R.string.order_execution_policy_fmt, url)
    TextComposables(
        // The resource is HTML containing the policy link
        text = AnnotatedString.fromHtml(
            data,
            linkStyles = TextLinkStyles(style = SpanStyle(fontWeight = FontWeight.Normal))
        ),
        modifier = modifier,
        color = AppColors.policyText,
        style = LocalAppTypography.current.caption14,
        textAlign = TextAlign.Center
    )
}

/**
 * Shows one amount block: a title taken from a string resource, then a bordered row with the
 * currency icon, the currency code and the amount, and the fiat amount under the amount when one
 * is present. Every value comes from the AmountData, and the locals below only rename its fields.
 */
@Composable
fun TransactionRow(
    modifier: Modifier = Modifier,
    gesture: AmountData
) {
    val missingArgumentKeys = gesture.titleStringId
    val overriddenTexts = gesture.currencyIconSource
    val wellFormedPath = gesture.currencyCode
    val positions = gesture.amount
    val previousTick = gesture.fiatAmount
    // Two-level mode is chosen only when fiatAmount has non-whitespace text, so a null, empty or
    // blank value keeps the single-line layout.
    val isTwoLevel = !previousTick.isNullOrBlank()

    Column(
        modifier = modifier
    ) {
        Text(
            text = composeStringResource(missingArgumentKeys),
            modifier = Modifier.testTag("transaction_description"),
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.body16
        )
        Gap(height = 8.dp)
        Row(
            modifier = Modifier
                .height(if (!isTwoLevel) 48.dp else 60.dp)
                .border(1.dp, AppColors.currencyBorder, AppShapes.medium)
                .clip(AppShapes.medium)
                .background(AppColors.currencyBackground)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = rememberImagePainter(overriddenTexts),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("currency_image")
            )
            Gap(width = 8.dp)
            Text(
                text = wellFormedPath,
                modifier = Modifier.testTag("transaction_currency_name"),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.caption14
            )
            placeholder(false)
            // End alignment keeps the fiat line flush right under the amount.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = positions,
                    modifier = Modifier.testTag("transaction_value_crypto"),
                    color = AppTheme.colors.onBackground,
                    style = AppTheme.typography.heading30
                )
                if (isTwoLevel) {
                    Text(
                        text = previousTick!!,
                        modifier = Modifier.testTag("transaction_value_fiat"),
                        color = AppTheme.colors.placeholder,
                        style = AppTheme.typography.body16
                    )
                }
            }
        }
    }
}

/**
 * Lays out the whole detail screen and reports every user action through onEvent. It never changes
 * the state itself, so what it shows changes only when the caller passes a new state.
 */
@Composable
fun TransactionDetails(
    modifier: Modifier,
    state: TransactionDetailsState,
    onEvent: (ChallengeDetailsEvent) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        AppTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = state.toolbarTitle.resolve(),
            titleStyle = AppTheme.typography.label14,
            showNavigationIcon = true,
            onNavigationClick = { onEvent(ChallengeDetailsEvent.Close) }
        )
        // weight(1f) gives this section all the height left over after the top bar and any visible
        // bottom blocks, so those blocks stay on screen and only this part scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Gap(height = 16.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = state.title.resolve().uppercase(Locale.ROOT),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("transaction_title"),
                    color = AppTheme.colors.onBackground,
                    style = AppTheme.typography.heading30.copy(lineHeight = 30.sp)
                )
                if (state.isShareVisible) {
                    Icon(
                        painter = painterResource(R.drawable.ic_share),
                        contentDescription = null,
                        modifier = Modifier
                            .appClickable { onEvent(ChallengeDetailsEvent.ShareReceipt) }
                            .testTag("share_button")
                    )
                }
            }
            // The 24dp gap is added only when at least one amount row follows, so a state without
            // amounts goes straight from the title to the fixed 24dp gap before the items.
            if (state.amount1Data != null || state.amount2Data != null) {
                Gap(height = 24.dp)
            }
            state.amount1Data?.let {
                TransactionRow(
                    gesture = it
                )
            }
            state.amount2Data?.let {
                // The 16dp spacer is drawn only when two rows are stacked. If only amount2Data is
                // present, it takes the place of the first row with no extra gap.
                if (state.amount1Data != null) {
                    Gap(height = 16.dp)
                }
                TransactionRow(
                    gesture = it
                )
            }
            Gap(height = 24.dp)
            // If there are no items, the heading and its spacing are left out.
            if (state.items.isNotEmpty()) {
                Text(
                    text = composeStringResource(R.string.transaction_details_title),
                    modifier = Modifier.testTag("card_block_title"),
                    color = AppTheme.colors.onBackground,
                    style = AppTheme.typography.subtitle22
                )
                Gap(height = 16.dp)
            }
            Card(
                modifier = Modifier.testTag("card_block"),
                shape = AppShapes.card,
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = thinBorder(AppTheme.colors.divider)
            ) {
                // Each item becomes one 65dp TransactionListItem, in list order. Item taps go to
                // the same onEvent as the screen's own buttons.
                state.items.forEach { item ->
                    TransactionListItem(
                        modifier = Modifier,
                        state = item as TransactionState,
                        onEvent = onEvent
                    )
                }
            }
            // The policy text uses the same non-empty check as the heading, so it appears only
            // under a filled list. The 52dp side padding narrows the centered text.
            if (state.items.isNotEmpty()) {
                Gap(height = 16.dp)
                showOrderExecutionPolicy(
                    state.locale,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 52.dp)
                )
                Gap(height = 16.dp)
            }
        }
        // The on-hold, cancel and verify blocks have independent flags. If several are true, they
        // stack below the scroll area in this order, and each one starts with its own divider.
        if (state.isOnHoldButtonsVisible) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
                // The link sends OnHoldInfo and the button below sends CheckLater, so this block
                // offers two different actions.
                Text(
                    text = composeStringResource(R.string.transaction_on_hold_link),
                    modifier = Modifier
                        .padding(16.dp)
                        .appClickable { onEvent(ChallengeDetailsEvent.OnHoldInfo) },
                    style = AppTheme.typography.label14
                )
                Gap(height = 8.dp)
                ButtonsLabeled(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = composeStringResource(R.string.transaction_check_later),
                    colors = AppTheme.colors.buttons.primary,
                    enabled = true,
                    onClick = { onEvent(ChallengeDetailsEvent.CheckLater) }
                )
                Gap(height = 12.dp)
            }
        }
        if (state.isCancelButtonVisible) {
            Column {
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
                Gap(height = 8.dp)
                ButtonsLabeled(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("cancel_transaction_button"),
                    text = composeStringResource(R.string.transaction_cancel_payment),
                    colors = AppTheme.colors.buttons.primary,
                    enabled = true,
                    onClick = { onEvent(ChallengeDetailsEvent.OnCancelPayment) }
                )
                Gap(height = 12.dp)
            }
        }
        if (state.isVerifyWalletVisible) {
            Column {
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
                Gap(height = 8.dp)
                ButtonsLabeled(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("abb_button_block"),
                    text = composeStringResource(R.string.verify_wallet),
                    colors = AppTheme.colors.buttons.primary,
                    enabled = true,
                    onClick = { onEvent(ChallengeDetailsEvent.UnlockWallet) }
                )
                Gap(height = 12.dp)
            }
        }
    }
}

/**
 * Renders one 65dp row for a detail item: an icon, the title, the value with optional extra text,
 * and a trailing icon that shows how the row reacts to a tap. The item's type decides that
 * reaction: a Link opens, a TextItem with copyable set copies, and any other item ignores taps.
 */
@Composable
fun TransactionListItem(
    modifier: Modifier,
    state: TransactionState,
    onEvent: (ChallengeDetailsEvent) -> Unit
) {
    val context = LocalContext.current
    // The title and value are resolved once here because the copy action below needs both strings,
    // not only the text on screen.
    val resolve = state.titleProvider().resolve()
    val muted = state.subtitleProvider()
    val whitelisted = muted.resolve()
    val cachedRequests = state as? TextItem
    // Highlighting applies only to TextItem states. Any other type, Link included, shows its value
    // in the normal color.
    val previously = cachedRequests != null && cachedRequests.highlighted
    val isEnumEntry = state is Link
    // Links open on click, copyable text items copy their value
    val clickModifier = if (isEnumEntry) {
        Modifier.appClickable { openLink(context, state) }
    } else if (state is TextItem && state.copyable) {
        // The copy handler receives both resolved strings together with onEvent, not the raw
        // providers.
        Modifier.appClickable { copyToClipboard(context, resolve, whitelisted, onEvent) }
    } else {
        Modifier
    }
    // then(clickModifier) comes before padding, so the tap area covers the full row, including its
    // 16dp side padding.
    Row(
        modifier = modifier
            .height(65.dp)
            .then(clickModifier)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = state.drawableId()),
            modifier = Modifier
                .size(24.dp)
                .testTag("transaction_item_icon"),
            contentDescription = null
        )
        Gap(width = 8.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = resolve,
                modifier = Modifier.testTag("transaction_item_title"),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.subheading18
            )
            Gap(height = 2.dp)
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = whitelisted,
                    modifier = Modifier.testTag("transaction_item_value"),
                    color = if (previously) {
                        LocalAppColors.current.accent
                    } else {
                        LocalAppColors.current.onBackground
                    },
                    style = LocalAppTypography.current.label14
                )
                // additionalValue may be null, and then the value text stands alone. spacedBy adds
                // space only between children, so a single text gets no trailing gap.
                val text = state.additionalValue()
                if (text != null) {
                    Text(
                        text = text.resolve(),
                        color = LocalAppColors.current.placeholder,
                        style = LocalAppTypography.current.caption14
                    )
                }
            }
        }
        // The trailing icon follows the same type checks as the click choice above: an
        // external-link icon for a Link, a copy icon for a copyable TextItem, and nothing
        // otherwise. This keeps each row's tap behavior visible before it is tapped.
        if (state is Link) {
            Image(
                painter = painterResource(id = R.drawable.ic_external_link),
                modifier = Modifier
                    .size(24.dp)
                    .testTag("transaction_item_image"),
                contentDescription = null
            )
        } else if (state is TextItem && state.copyable) {
            Icon(
                painter = painterResource(id = R.drawable.ic_copy),
                modifier = Modifier
                    .size(24.dp)
                    .testTag("transaction_item_icon"),
                contentDescription = null
            )
        }
    }
}

/**
 * Looks up a plain string by resource id through the current context's resources and takes no
 * format arguments. The Compose stringResource used elsewhere in this file is imported under
 * another name, so it does not clash with this function. Resources.getString throws
 * Resources.NotFoundException when the id does not exist.
 */
@Composable
fun stringResource(i: Int): String {
    // Reading the configuration makes the text follow configuration changes
    LocalConfiguration.current
    return LocalContext.current.resources.getString(i)
}
