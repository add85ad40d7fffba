package app.buy.success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support2.WalletScreens
import app.ui.button.LabeledButton
import app.ui.theme.ThemeHost
import com.jalronex.application.R

/**
 * The buy success card's content: what was paid, what was received and the fees (each a pill row
 * with its currency icon), the order execution policy, and the button that closes the screen.
 * Nothing is shown until the amounts are known.
 */
@Composable
fun BuySuccessContent(state: BuySuccessState, onEvent: (BuySuccessEvent) -> Unit) {
    val amounts = state.amounts ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        WalletScreens.amountRow(stringResource(R.string.buy_success_you_paid), amounts.soldCurrencyIcon, amounts.soldAmount, Modifier)
        Spacer(Modifier.height(8.dp))
        WalletScreens.amountRow(stringResource(R.string.you_received), amounts.boughtCurrencyIcon, amounts.boughtAmount, Modifier)
        Spacer(Modifier.height(8.dp))
        WalletScreens.amountRow(stringResource(R.string.buy_success_fees), null, amounts.totalFees, Modifier)
        Spacer(Modifier.height(24.dp))
        WalletScreens.orderExecutionPolicy(state.vengaLocale, Modifier)
        Spacer(Modifier.height(24.dp))
        LabeledButton(
            modifier = Modifier.fillMaxWidth().testTag("buy_success_done"),
            text = stringResource(R.string.buy_success_done),
            color = ThemeHost.colorsProvider.current.buttons.primary,
            onClick = { onEvent(BuySuccessDismissEvent) },
        )
    }
}
