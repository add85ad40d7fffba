/*
 * Draws one row of a lazy list, choosing the layout from an integer kind fixed when the object is
 * built: 0 is a wallet name, 1 an account row, 2 a currency with a divider, 3 a selectable IBAN
 * card, and any other value a notification text item. A screen creates an instance for a row and
 * calls invoke with the LazyItemScope and an index into items, and the item at that index is cast
 * to the type for the kind. Clickable rows of kinds 0, 2 and 3 pass their own item to onItemClick.
 * Account rows and notification switch lists receive the callback itself.
 */
package counterparty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import app.consent2.FooterItem
import app.consent2.NotificationGroup
import app.consent2.SubTitleItem
import app.consent2.TextItem
import app.consent2.TitleItem
import currencyselect.CurrencyItem
import currencyselect.SettingsCurrencyItem
import app.draw.ResourceId
import app.withdraw.ibanpicker.IbanItem
import lambdas.FourParamLambda
import app.sellbankaccounts.Account
import app.support.ColumnDivider
import support.ResourceIcon
import app.support.Spacer
import app.support.StringResources
import app.support.resolve
import androidx.compose.material3.Text
import support.clickableItem
import support.outline
import app.support2.AccountItemRow
import app.support2.NotificationsUi
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * kind never changes, so every row drawn by one instance uses the same layout, and items is read
 * only by index.
 */
class WalletSelectionItemLambda(
    private val kind: Int,
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
) : FourParamLambda {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ): Any {
        // Each branch casts items[index] to its kind's type, so a mismatched element throws
        // ClassCastException and an out-of-range index throws before anything is drawn.
        when (kind) {
            0 -> {
                val wallet = items[index] as TransactionCounterpartyWallet
                // The fixed 56dp height comes before wrapContentHeight, so the text is measured at
                // its own height and centered vertically inside the row.
                Text(
                    text = wallet.name.resolve(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight()
                        .clickableItem { onItemClick(wallet) }
                        .testTag("wallet_selection_item_${wallet.name.resolve()}"),
                    style = LocalAppTypography.current.subheading18,
                )
                // A divider follows every wallet, the last one included.
                ColumnDivider()
            }

            1 -> {
                val account = items[index] as Account
                // The callback is handed on unwrapped, and the first argument is null.
                AccountItemRow(null, index, account, onItemClick)
                Spacer(height = 16.dp)
            }

            2 -> {
                val currency = items[index] as SettingsCurrencyItem
                // Wrapping the click in a lambda means onItemClick receives this
                // SettingsCurrencyItem and not whatever CurrencyItem itself would pass.
                CurrencyItem(currency, { onItemClick(currency) }, null)
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = LocalAppColors.current.divider,
                )
            }

            3 -> {
                val iban = items[index] as IbanItem
                // Order matters: the outline and click area cover the whole card, and the padding
                // that follows only insets the content, so the padded margin still takes taps. The
                // test tag uses the index, not the IBAN.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .outline(
                            1.dp,
                            if (iban.isSelected) AppColors.selectedBorder else AppColors.unselectedBorder,
                            AppShapes.card,
                        )
                        .clickableItem { onItemClick(iban) }
                        .padding(start = 8.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                        .testTag("item_row_$index"),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Checked and unchecked checkbox drawables
                    val checkboxIcon = if (iban.isSelected) 2131231102 else 2131230895
                    // The selected semantics mirror isSelected, so tests and accessibility read
                    // the checkbox state without looking at the drawable.
                    ResourceIcon(
                        resourceId = ResourceId(checkboxIcon),
                        modifier = Modifier
                            .size(24.dp)
                            .semantics { selected = iban.isSelected }
                            .testTag("checkbox_image"),
                    )
                    // With fillMaxWidth and Alignment.End, the title and subtitle line up at the
                    // card's right edge, opposite the checkbox.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End,
                    ) {
                        Text(
                            text = iban.iban.resolve(),
                            modifier = Modifier.testTag("item_title"),
                            style = LocalAppTypography.current.subheading18,
                        )
                        Spacer(height = 4.dp)
                        // The resource string is joined directly to lastTransactionDate, with no
                        // separator added here.
                        Text(
                            text = StringResources.get(2131887111) + iban.lastTransactionDate,
                            modifier = Modifier.testTag("item_subtitle"),
                            style = LocalAppTypography.current.caption12,
                        )
                    }
                }
                Spacer(height = 16.dp)
            }

            else -> {
                // Every kind other than 0 to 3 ends up here. A TextItem of any other subtype
                // matches no branch and draws nothing.
                val notification = items[index] as TextItem
                when (notification) {
                    is TitleItem -> NotificationsUi.showHeading(notification, null)
                    is SubTitleItem -> NotificationsUi.showSubtitle(notification, null)
                    is FooterItem -> NotificationsUi.showCaption(notification, null)
                    is NotificationGroup -> NotificationsUi.NotificationSwitchList(
                        modifier = Modifier.fillMaxWidth(),
                        item = notification,
                        onSwitchChange = onItemClick,
                    )
                }
            }
        }
        // All drawing happens through the calls above, and Unit is the only value returned.
        return Unit
    }
}
