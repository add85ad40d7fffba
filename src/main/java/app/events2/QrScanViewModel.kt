/*
 * View model for the QR scanner screen: it builds an overlay drawable with a round hole sized from
 * the preview, decodes a QR code from a gallery image, and reports an invalid code as a message. A
 * decoded text leaves as a navigation UI event, errors leave as message effects, and the overlay
 * goes into state through updateState.
 */
package app.events2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.provider.MediaStore
import app.coroutines.lambda.ActionLambda
import effects.MessageEffect
import app.mediator.SignUpMediatorAdapter
import app.support.DensityUtils
import app.support.resolveColor
import app.ui.graphics.RoundedHoleDrawable
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class QrScanViewModel(
    private val appContext: Context,
    interactor: SignUpMediatorAdapter,
) : BaseViewModel(interactor, ItemAccessor(null)) {
    override fun onEvent(event: BaseEvent) {
        // Any event that is not a DataEventType throws ClassCastException here.
        event as DataEventType
        when (event) {
            is DataEvent -> {
                // The hole is a circle 88% of the width, centered in the event's box shifted by x
                // and y. Example: width 1000, height 1600, x 0, y 100 give radius 440, center
                // (500, 900) and rect (60, 460, 940, 1340).
                val diameter = event.width * 0.88f
                val radius = diameter / 2.0f

                val cx = event.width / 2.0f + event.x
                val cy = event.height / 2.0f + event.y

                val rect = RectF(
                    cx - radius, cy - radius, cx + radius, cy + radius
                )

                // Size arguments are given in dp and converted to pixels, and the color is
                // resolved through appContext.
                val drawable = RoundedHoleDrawable(
                    DensityUtils.dpToPx(36), rect, DensityUtils.dpToPx(64),
                    appContext.resolveColor(R.color.white_e), DensityUtils.dpToPx(3)
                )

                @Suppress("UNCHECKED_CAST")
                updateState(ActionLambda(6, drawable) as (BaseState) -> BaseState)
            }

            is ImageFromGalleryEvent -> {
                val imageUri = event.intent.data
                // A result intent with no data URI does nothing: no navigation and no message.
                imageUri?.let {
                    // The bitmap is loaded off the main thread inside the coroutine, so an
                    // exception here is caught by runCatching.
                    scope.launch {
                        runCatching {
                            val bitmap = withContext(Dispatchers.IO) {
                                MediaStore.Images.Media.getBitmap(
                                    appContext.contentResolver, imageUri
                                )
                            }
                            decodeQr(bitmap)
                        }.onSuccess { text: String ->
                            emitUiEvent(NavigateBackAction(text))
                        }.onFailure {
                            // Any failure, whether loading the bitmap, scanning or finding no
                            // code, ends in this same generic message.
                            emitEffect(MessageEffect(R.string.something_went_wrong))
                        }
                    }

                }
            }

            is BackEvent3 -> {
                emitEffect(
                    MessageEffect(R.string.invalid_qr_code)
                )
            }
        }
    }

    /**
     * Builds a fresh QR-only scanner for each call and closes it in finally, even when processing
     * fails, and treats the bitmap as upright. It throws when no barcode is found or when the
     * first one has no raw value; unlike the live analyzer, later barcodes are not tried.
     */
    suspend fun decodeQr(bitmap: Bitmap): String {
        val inputImage = InputImage.fromBitmap(bitmap, 0) // 0 = no rotation
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE
            )
            .build()

        val scanner = BarcodeScanning.getClient(
            options
        )
        val result = try {
            scanner.process(inputImage).await()
        } finally {
            scanner.close()
        }
        return result.firstOrNull()?.rawValue
            ?: throw Exception("No QR code found in the image")
    }

    companion object {
        /**
         * The view model's work on [event] as a suspending call, the one `DataEventContinuation`
         * re-enters: [onEvent]'s.
         */
        @JvmStatic
        suspend fun processEvent(viewModel: QrScanViewModel, event: BaseEvent) = viewModel.onEvent(event)
    }
}
