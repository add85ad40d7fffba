/*
 * Draws the payment-method picker. PaymentMethodsContent puts PaymentMethodsScreen in a Scaffold,
 * and the screen lays out a rounded, bordered card that holds a lazy list with one
 * PaymentMethodRow per item in the state. Each row reads its item's availability and its title and
 * subtitle resources, and it dims its text and icons when the item is unavailable. Any tap on a
 * row sends a MethodSelected event that carries the item to onEvent. Nothing here holds state: the
 * caller owns both the state and the event sink.
 */
package app.support

import com.jalronex.application.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.picker.PaymentMethodItem
import app.ui.picker.PaymentMethodState
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.picker.available
import app.ui.picker.subtitleTextResId

/*
 * The payment-method picker's composables (app.ui.picker.PaymentMethodScreen), moved verbatim out of
 * PaymentUiKt.kt, whose other half copies camera/SDK internals and stays out of the build.
 */

@Composable
fun PaymentMethodsScreen(
    state: PaymentMethodState,
    onEvent: (PaymentMethodEvent) -> Unit,
) {
    // The border and the background share one 24dp rounded shape, so the fill follows the
    // outline's corners. Border comes first in the chain, so its outline is drawn over the fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, AppColors.border, RoundedCornerShape(24.dp))
            .background(AppColors.background, RoundedCornerShape(24.dp)),
    ) {
        LazyColumn {
            // Rows are keyed by position. An empty item list leaves the card empty.
            items(state.items) { item ->
                PaymentMethodRow(item, onEvent)
            }
        }
    }
}

@Composable
fun PaymentMethodRow(item: PaymentMethodItem, onEvent: (PaymentMethodEvent) -> Unit) {
    val isAvailable = item.available
    val titleTextResId = item.titleTextResId
    val subtitleTextResId = item.subtitleTextResId
    // The same colour also tints the trailing image, so the whole row dims together.
    val textColor = if (isAvailable) AppColors.textPrimary else AppColors.textDisabled

    // A Box rather than a plain Row lets the trailing image at the end sit over the row's right
    // edge.
    Box(
        modifier = Modifier
            .height(64.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .then(
                when (titleTextResId) {
                    // Only these three title resources get test tags. Rows with any other title
                    // get none.
                    R.string.bank_card_title -> Modifier.testTag("payment_method_bank_card_option")
                    R.string.apple_pay_label_short -> Modifier.testTag("payment_method_apple_pay_option")
                    R.string.bank_transfer_title -> Modifier.testTag("payment_method_bank_transfer_button")
                    else -> Modifier
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onEvent(PaymentMethodEvent.MethodSelected(item)) },
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An unavailable item's icon is drawn at 0.75 alpha instead of full opacity.
            Image(
                painter = painterResource(item.iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                alignment = Alignment.CenterStart,
                alpha = if (isAvailable) 1f else 0.75f,
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
            ) {
                Text(
                    text = stringResource(titleTextResId),
                    color = textColor,
                    fontSize = if (subtitleTextResId == null) 14.sp else 12.sp,
                    style = AppTypography.body16,
                )
                // The 2dp gap and the second line appear only when the item has a subtitle
                // resource.
                if (subtitleTextResId != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(subtitleTextResId),
                        color = textColor,
                        fontSize = 14.sp,
                        style = AppTypography.body16,
                    )
                }
            }
            // Unavailable rows get an outlined badge after their text, set 8dp away.
            if (!isAvailable) {
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .border(1.dp, AppColors.badgeBorder, RoundedCornerShape(16.dp))
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                ) {
                    Text(
                        text = stringResource(R.string.payment_method_linked_label),
                        color = colorResource(2131100532),
                        fontSize = 10.sp,
                        style = AppTypography.caption14,
                    )
                }
            }
        }
        // This image is a child of the Box, not the Row, so it stays pinned to the end edge
        // whatever the row's content is.
        Image(
            painter = painterResource(2131231035),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(textColor),
        )
    }
}

@Composable
fun PaymentMethodsContent(
    modifier: Modifier = Modifier,
    state: PaymentMethodState,
    onEvent: (PaymentMethodEvent) -> Unit,
) {
    // The Scaffold supplies only the background colour here. The picker card is its whole content.
    Scaffold(
        modifier = modifier,
        containerColor = AppColors.background,
    ) {
        PaymentMethodsScreen(state, onEvent = onEvent)
    }
}
