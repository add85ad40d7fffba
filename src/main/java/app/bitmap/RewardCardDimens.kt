package app.bitmap

import androidx.compose.ui.unit.dp

/** Sizes of the reward card's parts. */
object RewardCardDimens {
    /** The QR code inside the card's 130dp framed box, 8dp clear of its 2dp border. */
    val qrCodeSize = 110.dp
}
