/*
 * A Compose layout of a shareable reward card: a centred column holding the uppercased title, the
 * description, up to three coin icons, a 160 dp QR image and a caption, on the theme's surface
 * colour. The hosting screen learns through onDrawn when layout has happened and can then capture
 * the card.
 */
package app.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.CurrencyIcon
import app.support.CurrencyUiModel
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import java.util.Locale

/**
 * The image a claimed reward is shared as: the title, the text, the reward's coins, the QR code
 * ([qrImage]) of the challenge's link and a caption ([buttonText]). [onDrawn] is called once the
 * card is laid out, so its screen can capture it.
 */
@Composable
fun ChallengeShareCard(
    title: String,
    description: String,
    rightCoin: CurrencyUiModel?,
    rewardCoin: CurrencyUiModel?,
    leftCoin: CurrencyUiModel?,
    buttonText: String,
    qrImage: ImageBitmap,
    onDrawn: () -> Unit,
) {
    // The background comes before the padding, so the surface also fills the padded area.
    // onGloballyPositioned runs after each layout pass, so onDrawn can fire more than once.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.surface)
            .padding(16.dp)
            .testTag("challenge_share_card")
            .onGloballyPositioned { onDrawn() },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Locale.ROOT keeps the uppercasing the same whatever the device locale, so an 'i' in the
        // title does not become a dotted capital under Turkish rules.
        AppText(
            text = title.uppercase(Locale.ROOT),
            style = LocalAppTypography.current.heading30,
            color = LocalAppColors.current.onBackground,
        )
        AppText(text = description, style = LocalAppTypography.current.body16, color = LocalAppColors.current.onBackground)
        // Icons are drawn left, reward, right, and each null coin is skipped. The reward icon is
        // the larger one, at 56 dp against 40 dp, and with no coins the row is empty.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            leftCoin?.let { CurrencyIcon(it, Modifier.size(40.dp)) }
            rewardCoin?.let { CurrencyIcon(it, Modifier.size(56.dp)) }
            rightCoin?.let { CurrencyIcon(it, Modifier.size(40.dp)) }
        }
        // The QR code has no content description, so accessibility services pass over it.
        Image(qrImage, contentDescription = null, modifier = Modifier.size(160.dp))
        AppText(
            text = buttonText,
            modifier = Modifier.fillMaxWidth(),
            style = LocalAppTypography.current.label14,
            color = LocalAppColors.current.onBackground,
        )
    }
}
