/*
 * Draws the deposit QR screen from one state snapshot and sends every user action back as a
 * DepositQrEvent through onEvent. Everything below the top bar is drawn only when the state has a
 * currency. The isRestricted flag swaps the QR image for a loading indicator and disables the
 * copy, save and share buttons. A small helper converts a dimension resource from pixels to dp.
 */
package app.support

import com.jalronex.application.R

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalronex.application.view.button.AppButton
import com.jalronex.application.view.button.icon.AppIconButton
import deposit.DepositQrEvent
import deposit.DepositQrState
import app.draw.ResourceId as ResourceIcon
import image.BitmapImage
import theme.CardBackground
import ui.toolbar.TopBar
import java.util.LinkedList

/**
 * Holds no state of its own: the caller supplies each frame's state and handles every event.
 */
@Composable
fun DepositQrScreen(
    state: DepositQrState,
    onEvent: (DepositQrEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Copying the fields into locals lets the null checks in the click lambdas smart-cast qrBitmap
    // and address to non-null when the events are built.
    val currency = state.currency
    val qrBitmap = state.qrBitmap
    val address = state.address
    val isRestricted = state.isRestricted

    Column(modifier = modifier.fillMaxSize()) {
        // statusBarsPadding keeps the bar below the system status bar, and back presses are
        // forwarded as BackPressed.
        TopBar(
            modifier = Modifier.statusBarsPadding(),
            onBackPressed = { onEvent(DepositQrEvent.BackPressed) }
        )

        // When currency is null, only the top bar is drawn and no placeholder is shown.
        currency?.let { data ->
            val coinCode = data.coinCode
            
            // Title
            Text(
                text = stringResource(R.string.deposit_qr_header, coinCode).uppercase(),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).testTag("deposit_qr_title"),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.heading30
            )

            // Shows the network name in a card with a 2.dp border and 12.dp rounded corners.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .border(2.dp, AppTheme.colors.border, RoundedCornerShape(12.dp)),
                colors = CardDefaults.cardColors(containerColor = CardBackground)
            ) {
                Text(
                    text = data.networkName,
                    modifier = Modifier.padding(16.dp)
                )
            }

            // QR code or loading indicator
            if (isRestricted) {
                // While restricted, the indicator stands in the QR slot at the same 192.dp size,
                // but without the 28.dp vertical padding that the image gets.
                LoadingIndicator(size = 192.dp)
            } else {
                // If the screen is not restricted but the bitmap is still null, this slot is left
                // empty and the caption moves up.
                qrBitmap?.let { bitmap ->
                    BitmapImage(
                        modifier = Modifier
                            .padding(top = 28.dp, bottom = 28.dp)
                            .testTag("deposit_qr_image")
                            .size(192.dp)
                            .align(Alignment.CenterHorizontally),
                        bitmap = bitmap
                    )
                }
            }

            // Caption
            Text(
                text = stringResource(R.string.deposit_qr_caption),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                style = AppTheme.typography.body16
            )

            // Network Text
            Text(
                text = stringResource(R.string.deposit_qr_address_copy_network, coinCode, data.networkName),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = AppTheme.typography.subtitle22
            )

            // Address and copy button
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            ) {
                // weight(1f) gives the address card all the row width left after the copy button,
                // whose 48.dp width comes after an 8.dp start padding. The fixed 66.dp height
                // matches the button. A null address shows as empty text.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .height(66.dp)
                        .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp)),
                    colors = CardDefaults.cardColors(containerColor = CardBackground)
                ) {
                    Text(
                        text = address.orEmpty(),
                        modifier = Modifier.padding(16.dp)
                    )
                }

                // Arguments are passed by position: modifier, icon, the enabled flag (true only
                // when not restricted), then two dp values. CopyClicked carries no address with
                // it.
                AppIconButton(
                    Modifier
                        .padding(start = 8.dp)
                        .width(48.dp)
                        .height(66.dp)
                        .testTag("ic_copy"),
                    ResourceIcon(R.drawable.ic_copy),
                    !isRestricted,
                    8.dp,
                    2.dp,
                    onClick = { onEvent(DepositQrEvent.CopyClicked) }
                )
            }

            // Inside the full-size Column this weighted spacer takes up the spare height, which
            // pushes the divider and buttons to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            SectionDivider()

            // Save and share buttons
            Row(
                modifier = Modifier.navigationBarsPadding().padding(start = 16.dp, end = 16.dp)
            ) {
                // Besides being disabled while restricted, a click does nothing when the bitmap or
                // address is null. Otherwise the event carries the bitmap, the address and the
                // currency data.
                AppButton(
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp).testTag("deposit_qr_save_as_image"),
                    text = stringResource(R.string.deposit_qr_save_as_image),
                    colors = AppTheme.colors.buttons.secondary,
                    enabled = !isRestricted,
                    onClick = { if (qrBitmap != null && address != null) onEvent(DepositQrEvent.SaveAsImageClicked(qrBitmap, address, data)) }
                )

                // Puts a fixed 16.dp gap between the two equal-weight buttons.
                Spacer(modifier = Modifier.width(16.dp))

                // Share uses the same guard and the same payload as save, but sends ShareClicked.
                AppButton(
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp).testTag("share"),
                    text = stringResource(R.string.share),
                    colors = AppTheme.colors.buttons.primary,
                    enabled = !isRestricted,
                    onClick = { if (qrBitmap != null && address != null) onEvent(DepositQrEvent.ShareClicked(qrBitmap, address, data)) }
                )
            }
        }
    }
}

// Reads a dimension resource and converts it from pixels to dp.
@Composable
fun dimensionInDp(id: Int): Dp {
    // getDimension returns pixels, and dividing by the density factor gives dp; for example, 48 px
    // at density 2.0 becomes 24.dp. It reads composition locals, so it can only be called from a
    // composable.
    val density = LocalDensity.current
    return Dp(LocalResources.current.getDimension(id) / density.density)
}
