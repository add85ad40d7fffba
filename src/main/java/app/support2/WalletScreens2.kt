/*
 * Draws a wallet overview in Compose and converts a camera-style Image plane into a Bitmap.
 * walletsScreen builds a header row with a title, a round sort button and an optional line of
 * resolved text. Below the header it shows either a card of currencyRow entries or the
 * NoAssetsFound placeholder when the list is empty. User actions leave only through onEvent: the
 * sort button sends WalletEvent.SortClicked, and a row tap sends WalletEvent.WalletClicked
 * carrying the tapped wallet. imageToBitmap stands apart from the UI code and shares no state with
 * it.
 */
package app.support2

import app.support.appClickable
import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import android.graphics.Bitmap
import android.media.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch6.CryptoWallet as CryptoWalletItem
import app.support.resolve
import app.keyboard.TextResolver
import app.ui.theme.AppShapes
import app.ui.theme.LocalColors
import app.ui.theme.LocalTypography
import app.support.AppTheme
import app.support.CurrencyIcon
import app.support.Gap
import ui.RowSeparator
import ui.borderStroke

/**
 * One tappable 71dp row per wallet. The icon and currency name sit on the left, and the crypto
 * balance sits above its fiat value on the right. The row hands the whole item back to onClick.
 */
@Composable
fun currencyRow(modifier: Modifier, item: CryptoWalletItem, onClick: (CryptoWalletItem) -> Unit) {
    val currency = item.currencyName
    // The clickable modifier comes before the horizontal padding, so the tap and ripple area
    // covers the full row width, including the 16dp edges. Remembering the interaction source
    // keeps it stable across recompositions.
    val customModifier = modifier
        .height(71.dp)
        .testTag("currency_list_name_$currency")
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = { onClick(item) }
        )
        .padding(horizontal = 16.dp)

    Row(modifier = customModifier, verticalAlignment = Alignment.CenterVertically) {
        CurrencyIcon(item.iconSource, Modifier.size(36.dp))
        Spacer(Modifier.size(8.dp))
        Text(
            text = item.currencyName,
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.body16Medium
        )
        // The weighted spacer takes all leftover width, which pushes the balance column against
        // the right edge whatever the name length.
        Spacer(Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = item.balanceText,
                color = LocalAppColors.current.placeholder,
                style = LocalAppTypography.current.body16Medium
            )
            Text(
                text = item.balanceFiatText,
                modifier = Modifier.testTag("wallet_asset_fiat_${item.currencyName}"),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.caption14
            )
        }
    }
}

/**
 * Stateless screen that only reads its arguments and reports taps through onEvent. A null resolver
 * hides the extra header text, and an empty wallets list swaps the card for the placeholder.
 */
@Composable
fun walletsScreen(
    modifier: Modifier,
    resolver: TextResolver?,
    wallets: List<CryptoWalletItem>,
    onEvent: (WalletEvent) -> Unit
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val allWalletText = stringResource(2131887955)
            Text(
                text = allWalletText,
                modifier = Modifier.testTag("deposit_assets_title"),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.subtitle22
            )
            Spacer(Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.surface)
                    .testTag("wallet_sort_open")
                    .appClickable { onEvent(WalletEvent.SortClicked) }
            ) {
                Icon(
                    painter = painterResource(2131231115),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    tint = AppTheme.colors.tint
                )
            }
            // The separator and resolved text appear only together, so a null resolver leaves the
            // header as just the title and sort button.
            if (resolver != null) {
                RowSeparator(false)
                Text(
                    text = resolver.resolve(),
                    color = AppTheme.colors.onBackground,
                    style = AppTheme.typography.label14
                )
            }
        }
        Gap(height = 16.dp)

        // With no wallets, no empty card is drawn; NoAssetsFound is shown instead.
        if (wallets.isNotEmpty()) {
            Card(
                shape = AppShapes.card,
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
                elevation = CardDefaults.cardElevation(1.dp),
                border = borderStroke(AppTheme.colors.outline, 2.dp)
            ) {
                // Card content is laid out as a column, so rows stack vertically in list order.
                // Each row's callback wraps the wallet in WalletClicked before passing it to
                // onEvent.
                wallets.forEach { wallet ->
                    currencyRow(modifier = Modifier, item = wallet, onClick = { onEvent(WalletEvent.WalletClicked(it)) })
                }
            }
        } else {
            NoAssetsFound(null)
        }
    }
}

// Repacks the first plane's pixels (red in the low byte, alpha in the high byte) into ARGB ints for a bitmap
fun imageToBitmap(image: Image): Bitmap {
    // Only the first plane is read, and each pixel is taken as one packed 32-bit int, so height
    // times width ints are expected there.
    val plane = image.planes[0]
    val dim = image.height * image.width
    val intFloats = IntArray(dim)
    // The bulk get throws BufferUnderflowException if the plane holds fewer than dim ints.
    plane.buffer.asIntBuffer().get(intFloats)
    for(i in 0 until dim){
        val t1 = intFloats[i] and 0xFF
        val t2 = (intFloats[i] shr  8) and 0xFF
        val t3 = (intFloats[i] shr  16) and 0xFF
        val t4 = (intFloats[i] shr  24) and 0xFF

        // Compose's Color(Int, Int, Int, Int) takes red, green, blue and alpha in that order, and
        // toArgb repacks them. For example, 0x80FF0010 splits into red 0x10, green 0x00, blue 0xFF
        // and alpha 0x80, giving 0x801000FF.
        intFloats[i] = Color(t1, t2, t3, t4).toArgb()
    }
    // The converted array is passed as row-major pixels with the image's own width and height, and
    // the bitmap is stored as ARGB_8888.
    return Bitmap.createBitmap(
        intFloats,
        image.width,
        image.height,
        Bitmap.Config.ARGB_8888
    )
}
