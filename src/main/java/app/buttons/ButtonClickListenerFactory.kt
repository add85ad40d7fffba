package app.buttons

import android.graphics.Bitmap
import app.bitmap.QrBitmapRenderer
import app.support2.createQrBitmap

/**
 * The challenge reward screen's QR renderer as the debug graph (app.factories.AltConsentsFactory)
 * builds it: [kind] 1, the debug build's, renders the deep link as the release renderer
 * (app.bitmap.QrCodeHelper) does, a square QR code of the given side.
 */
class ButtonClickListenerFactory(private val kind: Int) : QrBitmapRenderer {
    override fun renderQrCode(i: Int, str: String): Bitmap = createQrBitmap(i, i, str)
}
