/*
 * Holds one preview view together with a single-thread executor for frame analysis and one QR-only
 * ML Kit scanner, created once and reused for every frame.
 */
package app.events2

import androidx.camera.view.PreviewView
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanSession(val view: PreviewView) {
    /**
     * A single thread runs every analyze call in turn, while the scanning itself continues in
     * coroutines.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val scanner: BarcodeScanner
    init {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
            )
            .build()

        scanner = BarcodeScanning.getClient(
            options
        )
    }
}
