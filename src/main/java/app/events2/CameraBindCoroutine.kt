/*
 * Binds the back camera to the scanner fragment's lifecycle with a live preview and a QR analysis
 * use case, then asks for autofocus at the view's center. run first suspends until the provider
 * future completes, and FutureResumer resumes it on the caller's own dispatcher. It then wires
 * Preview to session.view and ImageAnalysis to a FrameAnalyzer on session.executor, whose work
 * runs in a lifecycle-bound scope, so onResult is called from that scope, not from run.
 */
package app.events2

import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import app.coroutines.lambda.ActionLambda
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

class CameraBindCoroutine(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val session: ScanSession,
    private val lifecycleOwner: QrScannerFragment,
    private val onResult: ActionLambda
) {
    suspend fun run() {

        // The cast fails if the calling context has no interceptor or one that is not a
        // CoroutineDispatcher, so run must be called from a coroutine that runs on a dispatcher.
        val dispatcher = coroutineContext[ContinuationInterceptor]
                as CoroutineDispatcher

        val cameraProvider = suspendCancellableCoroutine<ProcessCameraProvider> { continuation ->
            future.addListener(
                FutureResumer(continuation, future),
                dispatcher.asExecutor()
            )
            continuation.invokeOnCancellation {
                // If the waiting coroutine is cancelled, the provider future is cancelled too
                // rather than left pending.
                future.cancel(true)
            }
        }

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(session.view.surfaceProvider)

        // With keep-only-latest, frames that arrive while one is still open are dropped except the
        // newest.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(
                ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
            )
            .build()

        // Scope for frame analysis, bound to the fragment's lifecycle
        val scope = CoroutineScope(
            lifecycleOwner
                .lifecycleScope
                .coroutineContext + ScopeErrorHandler(lifecycleOwner)
        )
        analysis.setAnalyzer(
            session.executor,
            FrameAnalyzer(
                session = session,
                coroutineScope = scope,
                onResult = onResult
            )
        )

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // Releases use cases bound earlier, so a repeated run does not stack a second preview and
        // analysis.
        cameraProvider.unbindAll()
        val camera = cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            analysis
        )
        val factory: MeteringPointFactory = session.view.meteringPointFactory
        // These coordinates are normalized, so (0.5, 0.5) is the middle of the preview view.
        val centerPoint: MeteringPoint = factory.createPoint(0.5f, 0.5f)
        // Create action to focus on the center point
        val action = FocusMeteringAction.Builder(centerPoint, FocusMeteringAction.FLAG_AF).build()
        camera.cameraControl.startFocusAndMetering(action)
    }

}
