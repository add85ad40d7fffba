/*
 * Collects fragment-navigation extensions and Compose screens for a transaction details page and
 * an on-hold support page. Each navigation helper opens one transaction on the activity's manager
 * or on a given FragmentManager and commits it. The helpers that call addToBackStack name the
 * entry after the fragment's class simple name, so Back undoes them. showTransactionDetails builds
 * a scrolling screen from its state: showTransactionItem draws each row, showInfoBlock draws the
 * amount cards and showExecutionPolicy draws the footer, and clicks come back out as events
 * through onEvent. SupportScreen lays out the on-hold view from a TxOnHoldState, reuses
 * ShowStatusMessage for the currency row and passes its three clicks to callbacks.
 */
package app.support

import app.support.AppDivider as divider

import app.ui.button.LabeledButton

import androidx.compose.foundation.lazy.items

import com.jalronex.application.R

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalronex.domain.enums.VengaLocale
import app.fiat.transaction.UiEvent as TransactionDetailsEvent
import app.fiat.transaction.FiatTransactionState as TransactionDetailsState
import app.fiat.transaction.AmountData as TransactionInfo
import app.fiat.transaction.Text as TransactionItem
import format.formatValue
import app.keyboard.KeyboardState
import androidx.fragment.app.FragmentActivity as HostActivity
import androidx.fragment.app.Fragment as BaseFragment
import app.ui.theme.AppPalette
import ui.toolbar.TopBar
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentManager
import app.core4.RiskManager
import app.draw.ResourceId
import app.event.TxOnHoldState
import app.keyboard.KeyboardVisibilityListener
import app.ui.navigation2.BaseBindingFragment
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateContainerFragment
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.Spacing

/**
 * Adds the fragment to the container without removing what is already there, so the previous
 * fragment stays alive beneath it. The add goes on the back stack, so Back removes the new
 * fragment and shows the old one again. commit() throws once the activity has saved its state, so
 * call this before that point.
 */
fun FragmentActivity.setFragment(fragment: BaseFragment, containerId: Int = R.id.fragment_container_view) {
    supportFragmentManager.beginTransaction()
        .apply { add(containerId, fragment) }
        .addToBackStack(fragment::class.simpleName)
        .commit()
}

/**
 * Unlike setFragment, this always targets the default container. replace removes every fragment
 * added to that container and then adds the new one, and the back stack entry lets Back bring the
 * removed fragments back.
 */
fun FragmentActivity.replaceFragment(fragment: BaseFragment) {
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container_view, fragment)
        .addToBackStack(fragment::class.simpleName)
        .commit()
}

/**
 * Removes every fragment this manager holds, in any container, and then adds the new one, all in
 * one transaction. Nothing goes on the back stack, so Back cannot restore the removed fragments.
 * If the manager holds no fragments, only the add runs.
 */
fun FragmentActivity.replaceAllFragments(fragment: Fragment, containerId: Int = R.id.fragment_container_view) {
    supportFragmentManager.beginTransaction().apply {
        supportFragmentManager.fragments.forEach(::remove)
        add(containerId, fragment)
    }.commit()
}

/**
 * Returns true while nothing sits in the default container, for example before the first
 * setFragment or replaceFragment into it.
 */
fun HostActivity.isFragmentContainerEmpty(): Boolean =
    supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null

/**
 * Draws one 65 dp row with a leading icon, a title above the value and an optional note, and a
 * trailing action icon that appears only when the item is clickable. A tap on a clickable row
 * shows a short toast and passes the item's value string, not its title, to onItemClick;
 * showTransactionDetails wraps that string in a CopyValue event.
 */
@Composable
fun showTransactionItem(
    modifier: Modifier,
    transactionItem: TransactionItem,
    onItemClick: (String) -> Unit
) {
    val context = LocalContext.current
    // Both strings are resolved here so that the click lambda captures plain values; status holds
    // the item's value text.
    val title = transactionItem.title.asString()
    val status = transactionItem.value.asString()
    // remember is keyed on context, both strings and onItemClick, so the lambda is rebuilt only
    // when one of them changes.
    val clickableModifier = if (transactionItem.isClickable) {
        Modifier.appClickable(
            remember(context, title, status, onItemClick) {
                {
                    // Joins value and title with a middle dot. For example, value "0.5" and title
                    // "Amount" show the toast "0.5 · Amount".
                    Toast.makeText(context, "$status · $title", Toast.LENGTH_SHORT).show()
                    onItemClick(status)
                }
            }
        )
    } else {
        // A row that is not clickable gets the empty Modifier, so the then() below adds nothing.
        Modifier
    }

    // The click modifier comes before padding, so the touch area also covers the 16 dp padded
    // edges.
    Row(
        modifier = modifier
            .height(65.dp)
            .then(clickableModifier)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(transactionItem.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("transaction_item_icon")
        )
        Gap(width = 8.dp)
        // weight(1f) gives the text column all the width the two icons leave, which pushes the
        // action icon to the end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            AppText(
                text = transactionItem.title.asString(),
                modifier = Modifier.testTag("transaction_item_title"),
                style = AppTheme.typography.body16,
                color = AppTheme.colors.onBackground
            )
            Gap(height = 2.dp)
            Row(
                modifier = Modifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The displayed value goes through formatValue, but the click handler receives the
                // unformatted string.
                AppText(
                    text = formatValue(transactionItem.value.asString()),
                    modifier = Modifier.testTag("transaction_item_value"),
                    style = AppTheme.typography.body16Medium,
                    color = if (transactionItem.isHighlighted) {
                        // A highlighted item shows its value in the success color; any other item
                        // uses the normal text color.
                        AppTheme.colors.success
                    } else {
                        AppTheme.colors.onBackground
                    }
                )
                // When note is null, neither the note nor its 4 dp gap is drawn.
                transactionItem.note?.let {
                    Gap(width = 4.dp)
                    AppText(
                        text = it.asString(),
                        style = AppTheme.typography.body16,
                        color = AppTheme.colors.placeholder
                    )
                }
            }
        }
        // This icon only marks that the row can be tapped and has no handler of its own; the whole
        // row takes the tap.
        if (transactionItem.isClickable) {
            Icon(
                painter = painterResource(R.drawable.ic_item_action),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.tint
            )
        }
    }
}

/**
 * Shows a label from a string resource above a bordered 60 dp box. The box holds the icon and name
 * on the left and the amount on the right, with an optional secondary amount under it. Border,
 * clip and background all use the same 8 dp rounded shape, so the fill follows the border's
 * corners.
 */
@Composable
fun showInfoBlock(
    modifier: Modifier = Modifier,
    info: TransactionInfo
) {
    Column(
        modifier = modifier
    ) {
        AppText(
            text = stringResource(info.titleRes),
            style = AppTheme.typography.label14,
            color = AppTheme.colors.onBackground
        )
        Gap(height = 8.dp)
        Row(
            modifier = Modifier
                .height(60.dp)
                .border(1.dp, AppPalette.infoBorder, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(AppPalette.infoBackground)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = rememberIconPainter(info.icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Gap(width = 6.dp)
            AppText(
                text = info.name,
                style = AppTheme.typography.body16,
                color = AppTheme.colors.onBackground
            )
            // Pushes the amounts to the end of the row
            WeightSpacer(false)
            Column(
                horizontalAlignment = Alignment.End
            ) {
                AppText(
                    text = info.amount,
                    style = AppTheme.typography.subtitle22,
                    color = AppTheme.colors.onBackground
                )
                // When secondaryAmount is null, only the main amount is shown and the column
                // shrinks to one line.
                info.secondaryAmount?.let {
                    AppText(
                        text = it,
                        style = AppTheme.typography.label14,
                        color = AppTheme.colors.placeholder
                    )
                }
            }
        }
    }
}

/**
 * Builds the policy sentence by putting a locale-specific address into a string resource. It then
 * parses the result as HTML, so the anchor becomes a bold link, and shows it centered.
 */
@Composable
fun showExecutionPolicy(
    locale: VengaLocale,
    modifier: Modifier
) {
    // The locale's locale value becomes a path segment, so each language gets its own page. The
    // address appears in the text only if the resource has a format placeholder, and it becomes a
    // link only if the resource wraps it in an anchor.
    val text = stringResource(
        R.string.more_about_our_order_execution_policy,
        "https://broker.example/" + locale.locale + "/legal/order-execution-policy/"
    )

    // Shadows the parameter and appends 21 dp of horizontal padding and a test tag to the caller's
    // modifier. From showTransactionDetails, with 52 dp already applied, the text ends up 73 dp in
    // from each side of the content column.
    val modifier = modifier
        .padding(horizontal = 21.dp)
        .testTag("sell_exchange_success_policy")

    AppAnnotatedText(
        text = AnnotatedString.fromHtml(
            text,
            linkStyles = TextLinkStyles(style = SpanStyle(fontWeight = FontWeight.Bold))
        ),
        modifier = modifier,
        style = AppTheme.typography.caption14,
        color = AppPalette.policyText,
        textAlign = TextAlign.Center
    )
}

/**
 * Renders the whole details screen from state and reports user actions through onEvent. Back sends
 * NavigateUp, the share icon sends ShareTransaction and a tap on a clickable row sends CopyValue
 * with that row's value. The share icon and the primary and secondary info blocks are drawn only
 * when the state provides them.
 */
@Composable
fun showTransactionDetails(
    state: TransactionDetailsState,
    onEvent: (TransactionDetailsEvent) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The back callback is remembered per onEvent, so TopBar receives the same lambda across
        // recompositions.
        TopBar(
            modifier = Modifier.fillMaxWidth(),
            title = state.screenTitle.asString(),
            titleStyle = AppTheme.typography.body16Medium,
            showDivider = false,
            onBackClick = remember(onEvent) { { onEvent(TransactionDetailsEvent.NavigateUp) } }
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Gap(height = 16.dp)
            // Header
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is upper-cased for display and takes the remaining width, keeping 16
                // dp free before the share icon.
                AppText(
                    text = state.transactionTitle.asString().uppercase(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                        .testTag("transaction_title"),
                    style = AppTheme.typography.overline10,
                    color = AppTheme.colors.onBackground
                )
                if (state.isShareable) {
                    val shareClicked = remember(onEvent) {
                        { onEvent(TransactionDetailsEvent.ShareTransaction) }
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_share),
                        contentDescription = null,
                        modifier = Modifier
                            .appClickable(shareClicked)
                            .testTag("share_button")
                    )
                }
            }
            Gap(height = 24.dp)
            state.primaryInfo?.let {
                showInfoBlock(info = it)
            }
            // The 16 dp gap is inside let, so it appears only when a secondary block exists. If
            // only secondaryInfo is present, the gap still shows under the 24 dp one above.
            state.secondaryInfo?.let {
                Gap(height = 16.dp)
                showInfoBlock(info = it)
            }
            Gap(height = 24.dp)
            // Transaction Details
            AppText(
                text = stringResource(R.string.details),
                modifier = Modifier.testTag("card_block_title"),
                style = AppTheme.typography.subtitle22,
                color = AppTheme.colors.onBackground
            )
            Gap(height = 16.dp)
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = appBorder(color = AppTheme.colors.border)
            ) {
                // Rows are drawn in list order with no dividers between them; an empty list leaves
                // an empty card.
                state.items.forEach { item ->
                    showTransactionItem(Modifier, item) { value ->
                        onEvent(TransactionDetailsEvent.CopyValue(value))
                    }
                }
            }
            Gap(height = 16.dp)
            // Policy Div
            showExecutionPolicy(
                locale = state.locale,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 52.dp)
            )
            Gap(height = 36.dp)
        }
    }
}

/**
 * Emits a label, an 8 spacer and a 48 dp surface row straight into the caller's layout, since it
 * has no container of its own. The row holds an optional icon, the code text and the status
 * message aligned to the right. In SupportScreen these pieces stack inside the scrolling column.
 */
@Composable
fun ShowStatusMessage(
    icon: CurrencyUiModel?,
    hashCode:String,
    statusMessage: String,
) {

        AppText(
            text = stringResource(R.string.transaction_status_label),
            style = AppTypography.label14
        )

        sizedSpacer(height = 8f)

        Row(
            modifier = Modifier.fillMaxWidth()
                .height(48.dp)
                .background(AppColors.surface, shape = Spacing.space8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null icon, the row starts directly with the 6 spacer, and the icon's 12 dp
            // start padding is lost.
            icon?.let {
                ImageIcon(
                    it,
                    Modifier.padding(start = 12.dp).size(24.dp)
                )
            }

            sizedSpacer(width = 6f)

            AppText(text = hashCode, style = AppTypography.label12)

            // fillMaxWidth takes the width left after the code text, and TextAlign.End puts the
            // message at the right edge, inside the 16 dp end padding.
            AppText(
                text = statusMessage,
                modifier = Modifier.fillMaxWidth().padding(
                    end = 16.dp
                ),
                style = AppTypography.subtitle22,
                textAlign = TextAlign.End
            )

        }

}


/**
 * The on-hold transaction screen's call form: close goes back, the left action opens support, the
 * right one adds the counterparty's information ([onConfirmWithdrawal] has no button here).
 */
@Composable
fun SupportScreen(
    state: TxOnHoldState,
    onClickClose: () -> Unit,
    onClickLeft: () -> Unit,
    onClickRight: () -> Unit,
    onConfirmWithdrawal: (() -> Unit)?,
) = SupportScreen(state, onBackClicked = onClickClose, onSupportClicked = onClickLeft, onAddInfoClicked = onClickRight)

/**
 * Builds the on-hold page. A close icon sits above a fixed divider, and below it a scrolling
 * column holds the title, the explanation, the currency and amount row, the description, the
 * state's label and value rows each followed by a divider, a support text and the main button.
 * Only the close icon, the support text and the button react to clicks.
 */
@Composable
fun SupportScreen(
    state: TxOnHoldState,
    onBackClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onAddInfoClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize().background(AppColors.background)
            .withThirdOffset(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close icon sits outside the scroll area, so it stays visible while the content
        // scrolls.
        ImageIcon(
            ResourceId(R.drawable.ic_close_circle),
            Modifier.padding(start = 16.dp, top = 12.dp)
                .size(32.dp)
                .clickable(onClick = onBackClicked)
        )
        sizedSpacer(height = 12f)
        divider()
        val scrollState = rememberScrollState()
        // weight(1f) gives the scrolling column all the height left under the close row. Because
        // of that bounded height, verticalScroll has a fixed viewport to scroll within.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState)
        ) {
            sizedSpacer(height = 16f)
            AppText(
                text = stringResource(R.string.support_tx_on_hold_info_title).uppercase(),
                style = AppTypography.heading38
            )

            sizedSpacer(height = 16f)

            AppText(
                text = stringResource(R.string.support_tx_on_hold_info_label),
                style = AppTypography.label14
            )

            sizedSpacer(height = 24f)

            // The currency code goes into ShowStatusMessage's hashCode slot and the amount text
            // into its status slot.
            ShowStatusMessage(
                icon = state.currencyIconSource,
                hashCode = state.currencyCode,
                statusMessage = state.amountText,
            )

            sizedSpacer(height = 24f)

            divider()

            sizedSpacer(height = 24f)

            AppText(
                text = stringResource(R.string.support_tx_on_hold_info_description),
                style = AppTypography.body16
            )

            sizedSpacer(height = 24f)

            divider()

            // titleProvider and valueProvider are invoked during composition, so they run again on
            // every recomposition of this column.
            state.list.forEach {
                ListItem(
                    icon = it.iconSource,
                    headline = it.titleProvider.invoke(),
                    subHeadline = it.valueProvider.invoke(),
                    backgroundColor = Color.Transparent
                )

                divider()
            }

            sizedSpacer(height = 16f)
            // padding comes before clickable, so only the text's own bounds take the tap, not the
            // 16 dp around it.
            AppText(
                text = stringResource(R.string.support_tx_on_hold_support_option),
                modifier = Modifier.padding(16.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = onSupportClicked),
                style = AppTypography.body15
            )

            divider()

            sizedSpacer(height = 8f)
            LabeledButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.support_tx_on_hold_button),
                onLabeledButtonClick = onAddInfoClicked
            )
            sizedSpacer(height = 16f)
        }
    }
}

/**
 * Creates an observer on the fragment's root view and reports keyboard open or close only while
 * one of the given views has focus. Keyboard changes caused by other inputs are therefore ignored.
 * The fragment's view must exist, for example from onViewCreated; if it is null, this throws. The
 * observer is returned so the caller can keep a reference to it.
 */
fun BaseScreenFragment.observeKeyboard(
    view: Array<View>,
    onStateChanged: (Boolean) -> Unit,
): RiskManager {
    val fragmentView = this.view ?: throw NullPointerException("You can`t observe keyboard with view equals null")
    val keyboardObserver = RiskManager(fragmentView)
    // Focus is checked on each change rather than at setup, so views that gain focus later still
    // count, and an empty array never reports. Only KeyboardState.OPENED maps to true; every other
    // state becomes false.
    val listener: (Boolean) -> Unit = { isOpened ->
        if (view.any { it.hasFocus() }) onStateChanged(isOpened)
    }
    (keyboardObserver.visibilityListener as KeyboardVisibilityListener?)?.onVisibilityChanged = { state: KeyboardState -> listener(state == KeyboardState.OPENED) }
    return keyboardObserver
}


/**
 * Swaps this fragment for the given one in the same container and records the swap on the back
 * stack, so Back returns to this fragment.
 */
fun Fragment.addFragmentToParent(
    fragment: BaseScreenFragment,
    fragmentManager: FragmentManager = parentFragmentManager,
) {
    // The default manager is read when this is called, which requires this fragment to be attached
    // to a parent; the new fragment takes this one's container.
    fragmentManager.beginTransaction().apply {
        replace(id, fragment)
        addToBackStack(fragment::class.simpleName)
        commit()
    }
}

/**
 * Replaces whatever is in the given manager's fragmentContainerView with the fragment, without a
 * back stack entry, so Back does not return to the previous content. This id is not the
 * fragment_container_view used by the activity helpers above, so the passed manager must host a
 * view with this id.
 */
fun StateContainerFragment<*, *>.addFragment(
    fragment: BaseBindingFragment,
    fragmentManager: FragmentManager
) {
    fragmentManager.beginTransaction().apply {
        replace(R.id.fragmentContainerView, fragment)
        commit()
    }
}
