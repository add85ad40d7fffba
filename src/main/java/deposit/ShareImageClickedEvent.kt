/*
 * Share click event, with the same QR, coin and address fields as ShareImage.
 */
package deposit

import android.graphics.Bitmap

data class ShareImageClickedEvent(
    val qrBitmap: Bitmap,
    val currencyData: CurrencyData,
    val address: String,
) : DepositQrEvent
