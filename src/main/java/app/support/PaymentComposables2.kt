package app.support

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import payment.PaymentComponentStyle
import theme.ViewStyleState
import transitions.ExpandTransitions

@Composable
fun ColumnScope.rowWeightedBox(fill: Boolean = true) {
    // With fill set to false the spacer takes at most its weighted share of the leftover height
    // instead of all of it.
    Spacer(Modifier.weight(1f, fill))
}

@Composable
fun RowScope.rowSpacer(fill: Boolean = true) {
    Spacer(Modifier.weight(1f, fill))
}

@Composable
fun sizedSpacer(width: Dp = 0.dp, height: Dp = 0.dp) {
    // Both sizes default to zero, so an omitted dimension adds no space along that axis.
    Spacer(Modifier.size(width, height))
}

/** [sizedSpacer] for callers that give the sizes as plain dp numbers. */
@Composable
fun sizedSpacer(width: Float = 0f, height: Float = 0f) = sizedSpacer(width.dp, height.dp)

@Composable
fun PaymentComponentItem(
    paymentComponentName: String,
    tabTitle: String?,
    isSelected: Boolean,
    isEnabled: Boolean,
    onSelectPaymentComponent: () -> Unit,
    paymentComponentUi: @Composable () -> Unit,
    iconResId: Int,
    style: PaymentComponentStyle,
    description: String?
) {
    Column {
        PaymentComponentHeader(
            paymentComponentName,
            tabTitle,
            isSelected,
            isEnabled,
            onSelectPaymentComponent,
            iconResId,
            style,
            description
        )
        // The component's own UI is only shown below the header while expanded
        AnimatedVisibility(
            visible = isEnabled,
            enter = ExpandTransitions.enter,
            exit = ExpandTransitions.exit
        ) {
            // This content stays composed while the exit transition plays and leaves composition
            // once it finishes.
            paymentComponentUi()
        }
    }
}

/**
 * BottomSheet for additional info
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun Info(
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    viewStyleState: ViewStyleState,
    modifier: Modifier,
) {
    val cornerRadius = 24.dp
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("info_bottom_sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        containerColor = viewStyleState.backgroundColor,
    ) {
        // The content gets the same dismiss callback, so closing from inside follows the swipe and
        // scrim path.
        InfoSheetContent(onDismissRequest, viewStyleState)
    }
}
