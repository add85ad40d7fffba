/*
 * Renders the wallet signing screen from a TransactionSignWalletState and reports taps through
 * onEvent, with index-checking helpers below it. The composable keeps no state of its own. It
 * reads isLoading from the state it is given and redraws when the caller passes a new one. Back
 * and sign taps leave as TransactionSignWalletEvent values and are not handled here.
 */
package app.support2

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalronex.application.view.button.AppButton
import app.support.IconComponents
import app.draw.ResourceId as ResourceIcon
import signwallet.TransactionSignWalletEvent
import ui.transaction.TransactionSignWalletState
import ui.transaction.TransactionEvent
import app.ui.theme.LocalAppTheme
import app.ui.theme.LocalAppTypography
import com.jalronex.application.view.toolbar.AppToolbar

/**
 * Stacks a toolbar, a heading, body text, a loading or idle visual and a bottom button in one
 * full-height column. isLoading chooses the middle visual and also decides whether the button
 * takes taps.
 */
@Composable
fun contentScreen(
    state: TransactionSignWalletState,
    onEvent: (TransactionEvent) -> Unit,
) {
    with(state) {
        // navigationBarsPadding keeps the bottom button above the system navigation bar, and the
        // toolbar adds status bar padding on its own modifier.
        Column(
            modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        ) {
            AppToolbar(
                modifier = Modifier.statusBarsPadding(),
                onBackClick = { onEvent(TransactionSignWalletEvent.BackClicked) },
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(2131888368).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = LocalAppTypography.current.heading30,
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(2131888365),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = LocalAppTypography.current.body15,
            )
            Spacer(Modifier.height(24.dp))
            // While loading, a centred spinner with a caption takes the place of the static icon.
            // The outer align centres this inner column, and horizontalAlignment centres the
            // spinner and caption inside it.
            if (isLoading) {
                Column(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LoadingIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(2131888366),
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.caption14,
                    )
                }
            } else {
                IconComponents.icon(
                    icon = ResourceIcon(2131231037),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
            // The weighted spacer takes all the leftover height, which pins the button to the
            // bottom however short the content above is.
            Spacer(Modifier.weight(1f))
            // The button is disabled while isLoading is true, so SignClicked cannot be sent again
            // until the state says loading is over.
            AppButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                text = stringResource(2131888360),
                colors = LocalAppTheme.current.buttons.primary,
                enabled = !isLoading,
                onClick = { onEvent(TransactionSignWalletEvent.SignClicked) },
            )
        }
    }
}

/**
 * Valid element indices run from 0 to size - 1. With size 5, index 4 passes and index 5 throws.
 */
private fun checkElementIndexOrThrow(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * A position may equal size, meaning the slot after the last element. With size 5, index 5 passes
 * and 6 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order. With size 5, the call (6, 2) throws IndexOutOfBoundsException
 * rather than IllegalArgumentException, and (2, 2) passes as an empty range.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
