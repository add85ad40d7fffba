/*
 * Effect that makes the fragment render the QR card and share it.
 */
package deposit

import android.graphics.Bitmap

data class ShareImage(
    val qrBitmap: Bitmap,
    val currencyData: CurrencyData,
    val address: String,
) : ImageEventSource
