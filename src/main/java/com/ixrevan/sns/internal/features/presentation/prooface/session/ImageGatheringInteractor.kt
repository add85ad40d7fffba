/*
 * Drives the image-gathering phase of a liveness session: it feeds camera frames through face
 * detection, tracks capture progress and publishes a copied face bitmap once progress reaches 1.0.
 * runImageGathering sets the order: it subscribes to repository results, waits up to 20 seconds
 * for an active, ready view, then starts the detector. It then waits for full progress, waits for
 * the capture provider to finish and waits for a restart. checkFace and handleResult are entry
 * points from outside that feed the shared flows this sequence waits on. The combined asyncState
 * is the state exposed to callers.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.core.common.BitmapBuffer
import com.ixrevan.sns.internal.core.common.ImageProxyConverter
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceViewModel
import com.ixrevan.sns.internal.features.presentation.prooface.utils.BitmapCopier
import com.ixrevan.sns.internal.features.presentation.prooface.utils.FrameProcessor
import com.ixrevan.sns.internal.features.presentation.prooface.utils.log
import com.ixrevan.sns.internal.features.presentation.prooface.utils.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Holds per-session mutable state, including a reusable bitmap buffer and the cropped result, so
 * one instance serves one gathering run; the buffer is released when that run ends.
 */
internal class ImageGatheringInteractor(
    private val scope: CoroutineScope,
    private val frameProcessor: FrameProcessor,
    private val faceDetector: FaceDetector,
    private val captureStateProvider: FaceCaptureStateProvider,
    private val bitmapCopier: BitmapCopier,
    private val errorCause: ErrorCause,
    private val activeState: Flow<SNSLiveness3dFaceViewModel.ViewState>
) : LivenessSession {

    private val faceState = MutableStateFlow<FaceDetectionState>(FaceDetectionState.NoFace)
    /**
     * With no replay and no buffer, results emitted before runImageGathering starts collecting are
     * dropped rather than queued.
     */
    private val shared = MutableSharedFlow<LivenessRepositoryResult>()

    /**
     * Reuses ARGB_8888 bitmaps sized per frame so that each camera frame does not allocate a new
     * one.
     */
    private val bitmapBuffer = BitmapBuffer(Bitmap.Config.ARGB_8888)
    private var croppedBitmap: Bitmap? = null

    /**
     * Starts at 0; awaitProgressComplete waits until this holds exactly 1.0f.
     */
    private val progress = MutableStateFlow(FaceCaptureStateProvider.CaptureState.Progress(0f))
    private val answerType = MutableStateFlow<AnswerType>(AnswerType.Ignored)
    private val faceResult = MutableStateFlow<ImageMetadata?>(null)
    /**
     * Stays null until a Restarted message arrives. Being a StateFlow, it keeps Unit afterwards,
     * so a later wait on it returns at once.
     */
    private val restartSignal = MutableStateFlow<Unit?>(null)

    // Once the gathered image is available it replaces the detection state.
    private val asyncState = combine(faceState, answerType, faceResult, captureStateProvider.ready()) { face, answer, result, captured ->
        result?.copy(captured = captured) ?: AsyncEvent(face, answer)
    }.stateIn(scope, SharingStarted.Eagerly, AsyncEvent(FaceDetectionState.NoFace, AnswerType.Ignored))

    override val state = asyncState

    override fun checkFace(image: ImageProxy, cutoutRect: RectF?, cameraRotation: Float): Boolean {
        frameProcessor.process(image) {
            // A failed conversion is rethrown as IllegalStateException with the original cause.
            val bitmap = ImageProxyConverter.toBitmap(image) { width, height -> bitmapBuffer.get(width, height) }.getOrElse { e ->
                throw IllegalStateException("Failed to convert imageProxy to bitmap", e)
            }
            faceDetector.detect(bitmap, cutoutRect) { result ->
                handleDetection(result)
                // Signals the frame processor only after the detection result has been applied, so
                // frame handling waits for detection to finish.
                it()
            }
        }
        // Returns true whatever the detection outcome, since results arrive asynchronously through
        // state.
        return true
    }

    override suspend fun handleResult(result: LivenessRepositoryResult) {
        shared.emit(result)
    }

    suspend fun runImageGathering() {
        log("ImageGathering phase: started")
        // Subscribes before any waiting so that answers and restarts received during setup are
        // handled.
        shared.collectIn(scope, ::handleLivenessRepositoryMessageInternal)
        awaitFaceReady()
        faceDetector.start()
        try {
            awaitProgressComplete()
            // croppedBitmap may still be null here if bitmapCopier produced none. captured is
            // filled in later by asyncState from captureStateProvider.ready().
            faceResult.value = ImageMetadata(croppedBitmap, false)
            captureStateProvider.awaitFinished()
            // The detector and buffer stay live until a restart arrives or the scope is cancelled;
            // only then are they stopped and released.
            awaitRestart()
        } finally {
            // Runs on normal completion, on the readiness timeout after the detector start, and on
            // cancellation, so the detector never outlives the phase.
            faceDetector.stop()
            bitmapBuffer.release()
        }
        log("ImageGathering phase: finished")
    }

    private suspend fun awaitFaceReady() {
        activeState
            .filterIsInstance<SNSLiveness3dFaceViewModel.ViewState.Active>()
            .filter { it.isReady }
            .timeout(timeout)
            .catch {
                if (it is TimeoutCancellationException) {
                    logError("ImageGathering phase: Camera preview init timeout.", it)
                    throw BaseResultScope("Camera preview init timeout.", cause = it)
                } else throw it
            }
            .first()
    }

    private suspend fun awaitProgressComplete() {
        progress.first { it.value == 1.0f }
    }

    private suspend fun awaitRestart() {
        restartSignal.filterNotNull().first()
    }

    /**
     * Answered messages update answerType only when the answer type is present and
     * AnswerType.fromValue maps it; all other results except Restarted are ignored here.
     */
    private fun handleLivenessRepositoryMessageInternal(result: LivenessRepositoryResult) {
        // Capture state is reset only when a restart message arrives.
        when (result) {
            is LivenessRepositoryResult.Answered -> result.answer?.type?.let { AnswerType.fromValue(it) }
                ?.let { scope.launch { answerType.value = it } }
            is LivenessRepositoryResult.Restarted -> {
                // Reset happens before the restart signal is set, so capture state is clean by the
                // time runImageGathering unblocks and tears down.
                captureStateProvider.reset()
                scope.launch { restartSignal.value = Unit }
            }
            Liveness3dFaceRepository.LivenessRepositoryResult.Done -> Unit
            Liveness3dFaceRepository.LivenessRepositoryResult.Idle -> Unit
            is Liveness3dFaceRepository.LivenessRepositoryResult.Failed,
            is Liveness3dFaceRepository.LivenessRepositoryResult.Timeout,
            is Liveness3dFaceRepository.LivenessRepositoryResult.Cancelled,
            is Liveness3dFaceRepository.LivenessRepositoryResult.Error -> Unit
        }
    }

    private fun FaceDetector.Result.toFaceDetectionState() = when (this) {
        is FaceDetector.Result.NoFace -> FaceDetectionState.NoFace
        is FaceDetector.Result.TooManyFaces -> FaceDetectionState.TooManyFaces
        is FaceDetector.Result.NotInCapturingBox -> FaceDetectionState.NotInCapturingBox
        is FaceDetector.Result.Face -> FaceDetectionState.FaceRecognized
    }

    /**
     * Every detection first updates faceState, even when later handling fails. Any throwable is
     * forwarded to errorCause instead of propagating into the detector callback.
     */
    private fun handleDetection(result: FaceDetector.Result) {
        try {
            faceState.value = result.toFaceDetectionState()

            when (result) {
                is FaceDetector.Result.Face ->
                    handleFace(result)
                else -> {
                    // A frame without a face keeps its bitmap only if captureStateProvider finds
                    // it suitable; otherwise the bitmap is recycled right away.
                    if (!captureStateProvider.isSuitable(result.bitmap)) {
                        result.bitmap.recycle()
                    }
                }
            }

        } catch (t: Throwable) {
            errorCause.handle(t)
        }
    }

    private fun handleFace(result: FaceDetector.Result.Face) {
        val state = captureStateProvider.toCaptureState(result)
        log("ImageGathering phase: sendSegmentResult: $state")
        when {
            state is FaceCaptureStateProvider.CaptureState.Progress -> {
                if (state.isComplete) {
                    // The copy is stored synchronously before the progress update is launched, so
                    // croppedBitmap is already set when the main sequence sees progress reach 1.0.
                    croppedBitmap = bitmapCopier.copy(result.bitmap)
                }
                // Example: Progress(0.4f) only moves the indicator; Progress(1.0f) releases
                // awaitProgressComplete.
                scope.launch {
                    progress.value = state
                }
            }
            // Non-progress capture states leave the progress flow untouched.
            state == FaceCaptureStateProvider.CaptureState.Pending -> Unit
            state == FaceCaptureStateProvider.CaptureState.Done -> Unit
            state == FaceCaptureStateProvider.CaptureState.Failed -> Unit
        }
    }

    sealed interface FaceDetectionState {
        data object NoFace : FaceDetectionState
        data object TooManyFaces : FaceDetectionState
        data object NotInCapturingBox : FaceDetectionState
        data object FaceRecognized : FaceDetectionState
    }

    private companion object {
        /**
         * Upper bound on how long awaitFaceReady waits for the view to become active and ready.
         */
        val timeout = 20.seconds
    }
}
