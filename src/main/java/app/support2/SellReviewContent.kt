/*
 * Renders the sell review as one padded column: a title, five label/value rows from
 * SellReviewState, a flexible gap, then confirm and back buttons at the bottom. The title and
 * withdrawal account are text resolvers turned into strings against the current Context. The other
 * values arrive already formatted and are shown as given. Each button only reports an OrderEvent
 * through onAction and does nothing else itself. ReviewRow is the shared layout of the five rows.
 */
package app.support2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.order.OrderEvent
import app.order.SellReviewState
import app.support.AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R
import com.jalronex.application.view.button.AppButton

/**
 * The sell review (SellReviewFragment): the title, what the user gets, the fees, the expected
 * amount and the withdrawal account, then the confirm button ([OrderEvent.ConfirmClick]: the
 * location check, re-authentication, then the sell) and the back button ([OrderEvent.BackClick]).
 */
@Composable
fun CurrencyPicker(paddingValues: PaddingValues?, state: SellReviewState, onAction: (OrderEvent) -> Unit) {
    // The Context is read once and used for resolveText on both the title and the withdrawal
    // account.
    val context = LocalContext.current
    // A null paddingValues counts as zero insets. The 16dp content padding is added inside
    // whatever insets are passed.
    Column(Modifier.fillMaxSize().padding(paddingValues ?: PaddingValues(0.dp)).padding(16.dp)) {
        AppText(state.title.resolveText(context), Modifier.testTag("sell_review_title"), style = LocalAppTypography.current.heading30)
        Spacer(Modifier.height(24.dp))
        // The rows appear in a fixed order: you get, transaction fee, withdrawal fee, expected
        // amount, withdrawal account.
        ReviewRow(stringResource(R.string.sell_review_you_get), state.youGetText)
        ReviewRow(stringResource(R.string.sell_review_transaction_fee), state.transactionFeeText)
        ReviewRow(stringResource(R.string.sell_review_withdrawal_fee), state.withdrawalFeeText)
        ReviewRow(stringResource(R.string.sell_review_expected_amount), state.expectedAmountText)
        ReviewRow(stringResource(R.string.sell_review_withdrawal_account), state.withdrawalAccount.resolveText(context))
        // This spacer takes all the height left in the column, which fillMaxSize provides. That
        // pushes both buttons to the bottom, however short the rows are.
        Spacer(Modifier.weight(1f))
        AppButton(
            modifier = Modifier.fillMaxWidth().testTag("sell_review_confirm"),
            text = stringResource(R.string.button_confirm),
            onClick = { onAction(OrderEvent.ConfirmClick) },
        )
        // The secondary button colours set back apart from confirm, which keeps AppButton's
        // default colours. The top padding keeps 8dp between them.
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("sell_review_back"),
            text = stringResource(R.string.sell_review_back),
            colors = LocalAppColors.current.buttons.secondary,
            onClick = { onAction(OrderEvent.BackClick) },
        )
    }
}

/** A label and its value on one line. */
@Composable
private fun ReviewRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // weight(1f) lets the label take the free width, so the value sits at the row's right end.
        // A long value narrows the label rather than the value.
        AppText(label, Modifier.weight(1f), style = LocalAppTypography.current.label14, color = LocalAppColors.current.secondary)
        AppText(value, style = LocalAppTypography.current.body16Medium)
    }
}
