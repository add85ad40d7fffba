package app.bitmap

import android.graphics.Bitmap
import app.support2.createQrBitmap

/**
 * Renders a deep link as a square QR code of the given side in pixels; the challenge reward
 * screen's component (app.di.ViewModelProviders) is built with one.
 */
class QrCodeHelper : QrBitmapRenderer {
    override fun renderQrCode(qrImageSize: Int, deeplink: String): Bitmap =
        createQrBitmap(qrImageSize, qrImageSize, deeplink)
}
