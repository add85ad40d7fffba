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
import frequency.FrequencyLabels
import com.jalronex.application.R

/**
 * The buy success card's content: what was paid, what was received and the fees (each a pill row
 * with its currency icon) and, for a recurring buy, its frequency; the order execution policy, and
 * the button that closes the screen. Until the amounts are known a gap stands for their rows.
 */
@Composable
fun BuySuccessContent(state: BuySuccessState, onEvent: (BuySuccessEvent) -> Unit) {
    val amounts = state.amounts
    Column(modifier = Modifier.fillMaxWidth()) {
        if (amounts != null) {
            WalletScreens.amountRow(stringResource(R.string.buy_success_you_paid), amounts.soldCurrencyIcon, amounts.soldAmount, Modifier.testTag("buy_success_sold"))
            Spacer(Modifier.height(8.dp))
            WalletScreens.amountRow(stringResource(R.string.you_received), amounts.boughtCurrencyIcon, amounts.boughtAmount, Modifier.testTag("buy_success_bought"))
            Spacer(Modifier.height(8.dp))
            WalletScreens.amountRow(stringResource(R.string.buy_success_fees), null, amounts.totalFees, Modifier.testTag("buy_success_fees"))
            // A recurring buy's frequency follows the fees.
            state.zenriRexFrequency?.let { frequency ->
                Spacer(Modifier.height(8.dp))
                WalletScreens.amountRow(stringResource(R.string.buy_success_frequency), null, FrequencyLabels.label(frequency), Modifier.testTag("buy_success_frequency"))
            }
        } else {
            // Until the amounts are known, a gap holds their place.
            Spacer(Modifier.height(127.dp))
        }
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
