package app.support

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
import details.TransactionDetailsEvent
import details.TransactionDetailsState
import details.TransactionInfo
import details.TransactionItem
import format.formatValue
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString
import navigation.HostActivity
import screens.BaseFragment
import theme.AppPalette
import topbar.TopBar
import java.nio.charset.CharsetDecoder

/**
 * add keeps the current fragment underneath instead of replacing it. The back-stack entry is named
 * by the class's simple name, which is null for anonymous classes.
 */
fun FragmentActivity.setFragment(fragment: BaseFragment, containerId: Int = R.id.fragment_container_view) {
    supportFragmentManager.beginTransaction()
        .apply { add(containerId, fragment) }
        .addToBackStack(fragment::class.simpleName)
        .commit()
}

/**
 * Always targets the default container; popping this entry brings the replaced fragment back.
 */
fun FragmentActivity.replaceFragment(fragment: BaseFragment) {
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container_view, fragment)
        .addToBackStack(fragment::class.simpleName)
        .commit()
}

fun FragmentActivity.replaceAllFragments(fragment: Fragment, containerId: Int = R.id.fragment_container_view) {
    supportFragmentManager.beginTransaction().apply {
        // Every fragment the manager holds is removed, not only the one in the container, in the
        // same transaction as the add. Nothing goes to the back stack, so Back cannot return to
        // the removed fragments.
        supportFragmentManager.fragments.forEach(::remove)
        add(containerId, fragment)
    }.commit()
}

/**
 * commit is asynchronous, so a fragment committed but not yet executed is not found here and the
 * container still reads as empty.
 */
fun HostActivity.isFragmentContainerEmpty(): Boolean =
    supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null

@Composable
fun showTransactionItem(
    modifier: Modifier,
    transactionItem: TransactionItem,
    onItemClick: (String) -> Unit
) {
    val context = LocalContext.current
    val title = transactionItem.title.asString()
    val status = transactionItem.value.asString()
    // The lambda is remembered on every value it captures so the modifier keeps the same handler
    // across recompositions. The callback receives the raw value, not the formatted text shown
    // below, and the toast shows the value before the title.
    val clickableModifier = if (transactionItem.isClickable) {
        Modifier.appClickable(
            remember(context, title, status, onItemClick) {
                {
                    Toast.makeText(context, "$status · $title", Toast.LENGTH_SHORT).show()
                    onItemClick(status)
                }
            }
        )
    } else {
        Modifier
    }

    // Clickable comes before padding so the touch area includes the horizontal padding.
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
        Column(
            modifier = Modifier.weight(1f)
        ) {
            AppText(
                text = transactionItem.title.asString(),
                modifier = Modifier.testTag("transaction_item_title"),
                style = AppTheme.typography.body,
                color = AppTheme.colors.palette.textPrimary
            )
            Gap(height = 2.dp)
            Row(
                modifier = Modifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = formatValue(transactionItem.value.asString()),
                    modifier = Modifier.testTag("transaction_item_value"),
                    style = AppTheme.typography.bodyBold,
                    color = if (transactionItem.isHighlighted) {
                        AppTheme.colors.palette.positive
                    } else {
                        AppTheme.colors.palette.textPrimary
                    }
                )
                // The gap sits inside let so no spacing is left behind when there is no note.
                transactionItem.note?.let {
                    Gap(width = 4.dp)
                    AppText(
                        text = it.asString(),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.palette.textSecondary
                    )
                }
            }
        }
        // The trailing action icon appears only on rows that react to clicks.
        if (transactionItem.isClickable) {
            Icon(
                painter = painterResource(R.drawable.ic_item_action),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.palette.icon
            )
        }
    }
}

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
            style = AppTheme.typography.label,
            color = AppTheme.colors.palette.textPrimary
        )
        Gap(height = 8.dp)
        // The border is drawn before the clip and the background after it, so the fill stays
        // inside the rounded corners.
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
                style = AppTheme.typography.body,
                color = AppTheme.colors.palette.textPrimary
            )
            // Pushes the amounts to the end of the row
            WeightSpacer(false)
            Column(
                horizontalAlignment = Alignment.End
            ) {
                AppText(
                    text = info.amount,
                    style = AppTheme.typography.subtitle,
                    color = AppTheme.colors.palette.textPrimary
                )
                info.secondaryAmount?.let {
                    AppText(
                        text = it,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.palette.textSecondary
                    )
                }
            }
        }
    }
}

@Composable
fun showExecutionPolicy(
    locale: VengaLocale,
    modifier: Modifier
) {
    // The URL is passed as a format argument into an HTML string resource; fromHtml below turns
    // its anchor into a link drawn in bold.
    val text = stringResource(
        R.string.more_about_our_order_execution_policy,
        "https://broker.example/" + locale.locale + "/legal/order-execution-policy/"
    )

    // This local shadows the parameter, so the 21.dp is added to whatever padding the caller
    // already set; from showTransactionDetails that gives 52 + 21 = 73.dp on each side.
    val modifier = modifier
        .padding(horizontal = 21.dp)
        .testTag("sell_exchange_success_policy")

    AppAnnotatedText(
        text = AnnotatedString.fromHtml(
            text,
            linkStyles = TextLinkStyles(style = SpanStyle(fontWeight = FontWeight.Bold))
        ),
        modifier = modifier,
        style = AppTheme.typography.caption,
        color = AppPalette.policyText,
        textAlign = TextAlign.Center
    )
}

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
        TopBar(
            modifier = Modifier.fillMaxWidth(),
            title = state.screenTitle.asString(),
            titleStyle = AppTheme.typography.bodyBold,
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
                AppText(
                    text = state.transactionTitle.asString().uppercase(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                        .testTag("transaction_title"),
                    style = AppTheme.typography.overline,
                    color = AppTheme.colors.palette.textPrimary
                )
                if (state.isShareable) {
                    // Same keying as the back handler; the share icon is not composed at all when
                    // the transaction is not shareable.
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
            // Spacing is added only when the second block exists, so a lone primary block has no
            // extra gap.
            state.secondaryInfo?.let {
                Gap(height = 16.dp)
                showInfoBlock(info = it)
            }
            Gap(height = 24.dp)
            // Transaction Details
            AppText(
                text = stringResource(R.string.details),
                modifier = Modifier.testTag("card_block_title"),
                style = AppTheme.typography.sectionTitle,
                color = AppTheme.colors.palette.textPrimary
            )
            Gap(height = 16.dp)
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.palette.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = appBorder(color = AppTheme.colors.palette.cardBorder)
            ) {
                // Each row's click sends its own raw value through CopyValue.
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

@OptIn(InternalIoApi::class)
fun CharsetDecoder.decodeText(input: Source): String {
    // Capacity counts only bytes already buffered and is clamped before toInt. A buffer of
    // 3_000_000_000 bytes gives 2_147_483_647, whereas a plain toInt would wrap to a negative
    // capacity and the StringBuilder constructor would throw.
    val builder = StringBuilder(minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt())
    val charset = charset()
    // UTF-8 goes through readString. Every other charset reads the remaining bytes and decodes
    // them with String(bytes, charset), so only this decoder's charset is used, not its
    // malformed-input settings, and bad bytes become replacement characters.
    if (charset == Charsets.UTF_8) {
        builder.append(input.readString())
    } else {
        prepareSource(input)
        val bytes = input.readByteArray()
        builder.append(String(bytes, charset))
    }
    return builder.toString()
}
