/*
 * Draws a full-screen start screen and offers a channel-cancelling helper. StartButton layers
 * three children in one Box: a patterned background filling it, a centred icon, and a bottom
 * button that calls the caller's onEvent. All colours come from the theme's colour provider.
 * cancelConsumed is independent of the UI and only builds the exception that a ReceiveChannel is
 * cancelled with.
 */
package app.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ButtonM3
import app.draw.ResourceId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import app.colors.VengaColors
import app.ui.theme.ThemeHost

@Composable
fun StartButton(
    onEvent: () -> Unit
) {
    // The cast throws ClassCastException when the current theme provider is not a VengaColors
    // instance, so this screen only works under that theme.
    val colors = ThemeHost.colorsProvider.current as VengaColors
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize makes the pattern take the Box's size without adding to how the Box is
        // measured, so the background never grows the screen.
        ShowPatternImage(
            modifier = Modifier.matchParentSize(),
            backgroundColor = colors.authConsent.background1,
            resourceId = ResourceId(2131231424),
            color = colors.authConsent.background2
        )
        Icon(
            painter = painterResource(ResourceId(2131231541).resourceId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = colors.authConsent.text,
        )
        // navigationBarsPadding keeps the button above the system navigation bar, and the 8dp
        // bottom padding is added on top of that inset.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
        ) {
            ButtonM3(
                onClick = onEvent,
                modifier = Modifier.testTag("start_button"),
                label = stringResource(2131886216),
                colors = colors.buttonColor.primaryOrange,
            )
        }
    }
}

// Cancels the channel, wrapping a consumer failure that is not already a cancellation.
fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
    // A null cause also takes the wrapping branch, giving a new CancellationException whose cause
    // is null.
    channel.cancel(
        cause as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed", cause)
    )
}
