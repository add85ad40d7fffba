/*
 * Turns each camera frame into an ML Kit input image, scans it with the session's shared scanner
 * and hands the first non-null raw value to onResult.
 */
package app.events2

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.coroutines.lambda.ActionLambda
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class FrameAnalyzer(
    val session: ScanSession,
    val coroutineScope: CoroutineScope,
    val onResult: ActionLambda
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        // analyze returns at once, and the use block closes the frame only after the scan
        // finishes, returns early or throws. onResult may fire for every frame that holds a code.
        coroutineScope.launch {
            imageProxy.use {
                val mediaImage = it.image ?: return@use

                val inputImage = InputImage.fromMediaImage(
                    mediaImage,
                    imageProxy.imageInfo.rotationDegrees
                )

                val barcodes = session.scanner.process(inputImage).await()

                val result = barcodes
                    .firstNotNullOfOrNull { barcode -> barcode.rawValue }

                if (result != null) {
                    onResult.invoke(result)
                }
            }
        }
    }
}
