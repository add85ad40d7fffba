/*
 * Effect that makes the fragment render the QR card and save it.
 */
package deposit

import android.graphics.Bitmap

data class SaveImage(
    val qrBitmap: Bitmap,
    val currencyData: CurrencyData,
    val address: String,
) : ImageEventSource
