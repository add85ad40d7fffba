/*
 * Save click event, with the same QR, coin and address fields as SaveImage.
 */
package deposit

import android.graphics.Bitmap

data class SaveImageClickedEvent(
    val qrBitmap: Bitmap,
    val currencyData: CurrencyData,
    val address: String,
) : DepositQrEvent
