package app.buttons

import app.bitmap.QrBitmapRenderer
import app.bitmap.QrCodeHelper

/**
 * The QR renderer the debug builds' consents level gets (AltConsentsFactory passes kind 1): it
 * renders the codes as the release builds' QrCodeHelper does.
 */
class ButtonClickListenerFactory(private val kind: Int) : QrBitmapRenderer by QrCodeHelper()
