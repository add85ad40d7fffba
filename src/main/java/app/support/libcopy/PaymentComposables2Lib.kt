/*
 * Provides two payment UI pieces. The first is a list item made of a header over the component's
 * own UI, where the header gets every argument except that UI and the UI slides in and out with
 * the item's enabled flag. The second is a modal bottom sheet for extra information, with top
 * corners rounded, a test tag exposed as a resource id, and its dismiss callback passed on to the
 * sheet content.
 */
package app.support

// Library code that R8 merged into PaymentComposables2.kt (no project caller): kept verbatim, out of the build.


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
    // The column puts the header above the animated body.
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
            // The body's visibility follows isEnabled, not isSelected, so a selected but disabled
            // item shows only its header. During the exit transition the body stays composed until
            // the animation ends.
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
    // Only the top two corners get this radius, and the bottom edge stays square.
    val cornerRadius = 24.dp
    // Setting testTagsAsResourceId lets the "info_bottom_sheet" tag be read as a resource id by UI
    // tests. The sheet's background color comes from the style state.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("info_bottom_sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        containerColor = viewStyleState.backgroundColor,
    ) {
        // The content gets the same dismiss callback, so controls inside the sheet can close it
        // the same way a swipe or an outside tap does.
        InfoSheetContent(onDismissRequest, viewStyleState)
    }
}

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import payment.PaymentComponentStyle
import theme.ViewStyleState
import transitions.ExpandTransitions
