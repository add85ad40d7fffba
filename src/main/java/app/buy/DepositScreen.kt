package app.buy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.button.LabeledButton
import com.jalronex.application.R
import androidx.compose.ui.unit.dp

/** The buy review: the amount to pay, the fee and the payment option. */
object DepositScreen {
    @Composable
    fun content(modifier: Modifier?, state: DepositState, onEvent: (Any?) -> Unit) {
        val context = LocalContext.current
        Column(
            modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = state.intentAmount.toString())
            Text(text = state.fee)
            Text(text = state.paymentOption.resolveText(context).toString())
            LabeledButton(
                modifier = Modifier.fillMaxWidth().testTag("buy_review_confirm"),
                text = stringResource(R.string.continue_text),
                onClick = { onEvent(BuyCryptoEvents.Continue) },
            )
        }
    }
}
