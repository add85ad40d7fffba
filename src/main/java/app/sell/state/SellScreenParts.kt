package app.sell.state

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppIcon
import app.support.AppText
import app.support.appClickable
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R
import com.jalronex.application.view.button.AppButton

/** The sell screen's top bar: the back button and the title. */
@Composable
fun CurrencyPickerTopBar(onEvent: (VpnEvent) -> Unit, state: SellCryptoState) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        AppIcon(R.drawable.ic_close, Modifier.size(24.dp).testTag("sell_back").appClickable { backDispatcher?.onBackPressed() })
        AppText(stringResource(R.string.sell_title), Modifier.padding(start = 16.dp), style = LocalAppTypography.current.subheading18)
    }
}

/** The continue button, enabled once the amount is valid: hands the pair and amounts on ([SubmitExchangeEvent]). */
@Composable
fun CurrencyPickerBottomBar(state: SellCryptoState, onEvent: (VpnEvent) -> Unit) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("sell_continue"),
        text = stringResource(R.string.auth_email_continue),
        enabled = state.isContinueButtonEnabled,
        onClick = { onEvent(SubmitExchangeEvent) },
    )
}

/** The amount's MAX chip: sells the whole balance ([ChooseFiatEvent] asks the quote for 100 %). */
@Composable
fun AmountActions(state: SellCryptoState, onEvent: (VpnEvent) -> Unit) {
    FilterChip(
        selected = state.isMaxSet,
        onClick = { onEvent(ChooseFiatEvent) },
        label = { Text(stringResource(R.string.sell_max)) },
        modifier = Modifier.testTag("sell_max"),
    )
}
