/*
 * Lays out the cancel-confirmation sheet: a drag handle, a title row with a close icon, policy
 * text with a link built from the state's locale, and a confirm button beside a dismiss button.
 * The screen keeps no state of its own. It reads CancelBuyFlowState and reports through two
 * callbacks: onEvent for confirmation, and onDismiss for both the icon and the second button. Test
 * tags mark the title and each interactive element.
 */
package app.state2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.BottomSpacer
import com.jalronex.application.view.button.AppButton
import app.ui.text.LinkifiedText
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/**
 * Recomposes whenever the collected state changes, which here means when the loaded locale
 * replaces the English default.
 */
@Composable
fun CancelBuyScreen(
    state: CancelBuyFlowState,
    onDismiss: () -> Unit,
    onEvent: (UiEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Drag handle of the bottom sheet
        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .size(width = 58.dp, height = 5.dp)
                .align(Alignment.CenterHorizontally)
                .background(LocalAppColors.current.buttons.secondary.container, RoundedCornerShape(50))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width the 24 dp close icon leaves, which pushes the
            // icon to the end of the row.
            Text(
                text = stringResource(R.string.sell_exchange_title),
                modifier = Modifier
                    .weight(1f)
                    .testTag("buy_btc_cancel_confirm_title"),
                color = AppColors.textPrimary,
                style = LocalAppTypography.current.heading30.copy(fontSize = 16.sp)
            )
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("buy_btc_cancel_close_button")
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // The locale segment comes from state, so the link starts with the English default and
        // changes once loadUserLocale updates the state, at which point the text recomposes.
        val policyUrl = "https://company.example/${state.vengaLocale.locale}/legal/order-execution-policy/"
        // The link is passed into the string resource as a format argument before the text is
        // rendered with bold link styling.
        val addressingTxt = stringResource(R.string.sell_exchange_execution_addressing, policyUrl)
        Spacer(modifier = Modifier.height(12.dp))
        LinkifiedText(
            Modifier,
            addressingTxt,
            style = LocalAppTypography.current.body16.copy(
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            ),
            linkStyle = SpanStyle(color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(28.dp))

        Row {
            // Both buttons take weight 1, so with the 16 dp gap between them they split the row
            // equally; only this one emits ConfirmEvent, which starts the cancellation in the view
            // model.
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .testTag("buy_btc_cancel_confirm_button"),
                colors = LocalAppColors.current.buttons.primary,
                text = stringResource(R.string.button_confirm),
                onClick = { onEvent(ConfirmEvent) }
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Calls onDismiss, the same action as the close icon, and sends no event to the view
            // model.
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .testTag("buy_btc_cancel_go_back_button"),
                colors = LocalAppColors.current.buttons.secondary,
                text = stringResource(R.string.button_sell_exchange),
                onClick = onDismiss
            )
        }
        BottomSpacer(bottomPadding = 16.dp)
    }
}
