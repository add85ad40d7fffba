package app.sell.state

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppIcon
import app.support.AppText
import app.support.appClickable
import app.form2.PaymentComposables2
import app.ui.button.TextButton
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/** The sell screen's top bar: the back button and the title. */
@Composable
fun CurrencyPickerTopBar(onEvent: (VpnEvent) -> Unit, state: SellCryptoState) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        AppIcon(R.drawable.ic_close, Modifier.size(24.dp).testTag("sell_back").appClickable { backDispatcher?.onBackPressed() })
        AppText(stringResource(R.string.sell_title), Modifier.padding(start = 16.dp), style = LocalAppTypography.current.subheading18)
    }
}

/**
 * The continue bar, as the first commit's compiled body (SellContentLambda 1) draws it: a divider, then
 * Continue, enabled once the amount is valid; its tap (EventDispatchAction 3) has the view model check
 * the geofencing before it hands the pair and amounts on.
 */
@Composable
fun CurrencyPickerBottomBar(state: SellCryptoState, onEvent: (VpnEvent) -> Unit) {
    Column {
        Spacer(Modifier.height(28.dp))
        HorizontalDivider(thickness = 1.dp, color = colorResource(2131100763))
        PaymentComposables2.sizedSpacer(0f, 16f)
        TextButton(stringResource(2131886797), Modifier.padding(horizontal = 16.dp).testTag("continue_button"), state.isContinueButtonEnabled) { onEvent(BackPressedEvent) }
        PaymentComposables2.sizedSpacer(0f, 16f)
    }
}

/**
 * The amount's MAX label, as the first commit's compiled body (SellContentLambda 2) draws it: bordered in the
 * primary colour while the whole balance is set, else the secondary; a tap sells the whole balance
 * ([ChooseFiatEvent] asks the quote for 100 %).
 */
@Composable
fun AmountActions(state: SellCryptoState, onEvent: (VpnEvent) -> Unit) {
    val borderColor = if (state.isMaxSet) ThemeHost.LocalColors.current.primary else ThemeHost.LocalColors.current.secondary
    Box(
        Modifier.border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .clickable(remember { MutableInteractionSource() }, null) { onEvent(ChooseFiatEvent) }
            .padding(12.dp, 4.dp)
    ) {
        AppText(stringResource(2131887364), style = AppTypography.caption12Tracked.copy(color = AppColors.textColor))
    }
}
