/*
 * Render state read from the view model; QR, currency and address may be null.
 */
package deposit

import android.graphics.Bitmap
import app.state.BaseState

data class DepositQrState(
    val qrBitmap: Bitmap?,
    val currency: CurrencyData?,
    val address: String?,
    val isRestricted: Boolean,
) : BaseState()
