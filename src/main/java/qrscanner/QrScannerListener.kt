package qrscanner

import android.app.Activity
import android.content.Intent

/**
 * The Activity that hosts the QR scanner. It hands the scanned text back to the screen that
 * started it, in the "result" extra that screen reads.
 */
interface QrScannerListener {
    fun onQrScanned(result: String) {
        val activity = this as Activity
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
        activity.finish()
    }
}
