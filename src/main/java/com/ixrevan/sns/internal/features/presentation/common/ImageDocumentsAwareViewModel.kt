/*
 * Base view model for screens that pick, preview, rotate and upload identity photos. View events
 * enter through handleIntent and go to handlers that pass the real work to an ImageInteractor. The
 * interactor answers through the ImageDocumentsListener callbacks. A pick result reaches
 * onDocumentsPicked, which runs the bad-photo score check and fires a RequestPhotoPreview. The
 * preview outcome returns as OnPhotoPreviewed and either confirms, retakes with the camera, or
 * rotates and reprocesses through the subclass's processPickedDocuments. A one-slot state flow
 * holds at most one warning bottom sheet.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewModel.ViewEvent
import com.ixrevan.sns.core.presentation.base.BaseViewModel.ViewModelOptions
import app.events10.ScreenEvent
import com.ixrevan.sns.internal.core.common.copyToTempFile
import com.ixrevan.sns.internal.features.data.model.common.CompositeResult
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.UploadedDocument
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.documents.DocumentUploadResult
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewParams
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewResult
import com.ixrevan.sns.internal.features.domain.documents.PhotoPreviewWithQuality
import com.ixrevan.sns.internal.features.domain.utils.LoggerConfig
import com.ixrevan.sns.internal.features.presentation.utils.ImageDocumentsListener
import com.ixrevan.sns.internal.features.presentation.utils.ImageInteractor
import com.ixrevan.sns.internal.ml.badphotos.BadPhotoDetector
import com.ixrevan.sns.internal.ml.badphotos.models.BadPhotoScore
import com.ixrevan.sns.internal.ml.core.MLModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Subclasses supply the rotation, upload-result and reprocessing hooks; everything else here is
 * shared.
 */
internal abstract class ImageDocumentsAwareViewModel(
    repository: CommonRepository,
    dynamicRepository: DynamicRepository,
    val imageInteractor: ImageInteractor,
    private val logger: LoggerConfig,
    settings: ViewModelOptions = ViewModelOptions()
) : BaseViewModel(repository, dynamicRepository, settings), ImageDocumentsListener {

    // region Contracts
    object ShowCameraRequest : ViewEvent

    data class ShowImageSourcePicker(
        @IdRes val viewId: Int
    ) : ViewEvent

    /**
     * When compositeResult is non-null, onPhotoPickResult uses it and ignores result.
     */
    data class OnImagePicked(
        val result: UploadedDocument?,
        val compositeResult: CompositeResult?,
        val resultCode: Int
    ) : ViewEvent

    object UploadDocumentsRequest : ViewEvent

    /**
     * Fired to the screen rather than handled in handleIntent; it carries the quality verdict that
     * onDocumentsPicked computed.
     */
    data class RequestPhotoPreview(
        val photo: PhotoPreviewWithQuality
    ) : ScreenEvent

    data class OnPhotoPreviewed(
        val result: PhotoPreviewResult
    ) : ViewEvent

    data class ImageRotationChanged(
        val file: File,
        val rotation: Int
    ) : ViewEvent

    data class OnInstructionsShowed(
        val success: Boolean,
        val payload: Parcelable?
    ) : ViewEvent

    object PreviewConfirmed: ScreenEvent

    data class DismissBottomSheet(
        val childIntent: ViewEvent?
    ): ViewEvent

    data class ImageSourcePickerEvent(
        @IdRes val viewId: Int
    ): ScreenEvent

    data class OnGalleryImagePicked(
        val appContext: Context,
        val mimeType: String?,
        val uri: Uri
    ): ViewEvent

    /**
     * Pairs something the UI shows with the ViewEvent to run when it closes. WarningBottomSheet
     * always wraps DismissBottomSheet(event), so closing the sheet clears the slot and then
     * forwards event.
     */
    sealed class WrappedIntent(val intent: ViewEvent) {
        class WarningBottomSheet(
            val message: CharSequence,
            val title: CharSequence,
            event: ViewEvent?
        ): WrappedIntent(DismissBottomSheet(event))
    }
    // endregion

    companion object {
        private const val SNS_TAG = "SNSImageDocumentsAwareViewModel"
    }

    /**
     * Null means no sheet is showing. showWarningBottomSheet writes only into an empty slot, and
     * dismissBottomSheet empties it.
     */
    private val mutableStateFlow: MutableStateFlow<WrappedIntent?> = MutableStateFlow(null)
    val eventFlow: Flow<WrappedIntent?> = mutableStateFlow

    /**
     * Registration comes before observe starts, so any callback the interactor makes already has
     * this listener. The observe coroutine lives in viewModelScope and is cancelled with it.
     */
    init {
        imageInteractor.register(this)

        viewModelScope.launch {
            imageInteractor.observe()
        }
    }

    /**
     * Hides progress, then checks each document in order. The first one whose score fails the
     * quality check gets a BLOCKING preview. If none fails, the last document gets an OK preview,
     * so the list must not be empty.
     */
    final override suspend fun onDocumentsPicked(
        pick: ImageInteractor.PickResult,
        documents: List<UploadedDocument>
    ) {
        logger.debug(SNS_TAG, "onDocumentsPicked, $documents")

        showProgress(false)

        val detector = BadPhotoDetector.get()
        for (doc in documents) {
            val path = doc.file()?.absolutePath ?: ""
            // Scores are keyed by the file's absolute path. A document with no score, or one that
            // is not Scored, is skipped and can never block.
            val score =
                (pick.scores[path] as? MLModel.PhotoQuality.Scored<BadPhotoScore>)?.data?.score() ?: continue
            // A missing side is counted as Front when looking up blocked attempts.
            val side = doc.side() ?: IdentitySide.Front
            val blockedAttemptCounter = imageInteractor.attemptsFor(side)?.attempts ?: 0
            // Blocks only when both limits hold. With scoreThreshold 0.5 and attemptsThreshold 2,
            // a score of 0.3 after 1 attempt blocks, but the same score after 3 attempts passes.
            if (!(score < detector.scoreThreshold() && blockedAttemptCounter <= detector.attemptsThreshold())) continue

            val photo = PhotoPreviewWithQuality(
                doc.file(),
                PhotoPreviewWithQuality.QualityCheckResult.BLOCKING,
                doc.isSelected(),
                pick.attempts[ImageInteractor.documentKey(doc)]?.attempts
            )

            fireEvent(RequestPhotoPreview(photo))

            logger.debug(SNS_TAG, "onDocumentsPicked, has issue with image, score=$score, blockedAttemptCounter=$blockedAttemptCounter")
            // Ends the pick after the first blocking preview; later documents are not checked.
            return
        }
        val photo = PhotoPreviewWithQuality(
            documents.last().file(),
            PhotoPreviewWithQuality.QualityCheckResult.OK,
            documents.last().isSelected(),
            pick.attempts[ImageInteractor.documentKey(documents.last())]?.attempts
        )

        fireEvent(RequestPhotoPreview(photo))
        logger.debug(SNS_TAG, "onDocumentsPicked, no issues with images")
    }

    override fun onNothingPicked(currentResultsEmpty: Boolean) {
        logger.debug(SNS_TAG, "onNothingPicked, currentResultsEmpty=$currentResultsEmpty")
        showProgress(false)
    }

    /**
     * Fires the camera result as an event only when the interactor returns one; retake is passed
     * through unchanged.
     */
    override fun showCamera(retake: Boolean) {
        logger.debug(SNS_TAG, "showCamera, retake=$retake")
        viewModelScope.launch {
            imageInteractor.awaitCameraResult(retake)?.also { fireEvent(it) }
        }
    }

    fun reset() {

    }

    abstract fun onPhotoPicked(file: UploadedDocument, photo: PhotoPreviewParams, rotation: Int)

    /**
     * Called only after imageInteractor.rotate has returned for the same file and angle.
     */
    abstract fun applyImageRotation(file: File, rotation: Int)

    // region ViewEvents
    override fun handleIntent(e: ViewEvent) {
        logger.debug(SNS_TAG, "Intent: $e")
        // There is no else branch, so ViewEvent types not listed here do nothing.
        when (e) {
            is OnInstructionsShowed -> onInstructionsShowed(e.success, e.payload)
            is ShowCameraRequest -> showCamera(false)
            is OnImagePicked -> onPhotoPickResult(e.result, e.compositeResult, e.resultCode)
            is UploadDocumentsRequest -> uploadDocuments()
            is ShowImageSourcePicker -> showImageSourcePicker(e.viewId)
            is DismissBottomSheet -> dismissBottomSheet(e.childIntent)
            is ImageRotationChanged -> onImageRotationChanged(e.file, e.rotation)
            is OnPhotoPreviewed -> onPreviewShowed(e.result)
            is OnGalleryImagePicked -> onGalleryImagePicked(e.appContext, e.mimeType, e.uri)
        }
    }

    fun onImageRotationChanged(file: File, rotation: Int) {
        viewModelScope.launch {
            logger.debug(SNS_TAG, "imageRotationChanged, $file, $rotation")
            imageInteractor.rotate(file, rotation)
            applyImageRotation(file, rotation)
        }
    }

    /**
     * RESULT_OK turns progress on and processes the composite result if present, otherwise the
     * single document. Code 100 only confirms the preview. Any other code does nothing and leaves
     * progress as it was.
     */
    fun onPhotoPickResult(
        file: UploadedDocument?,
        compositeResult: CompositeResult?,
        resultCode: Int
    ) {
        logger.debug(SNS_TAG, "On photo pick result: $file")
        when {
            resultCode == Activity.RESULT_OK -> {
                showProgress(true)
                viewModelScope.launch {
                    compositeResult?.also {
                        imageInteractor.processCompositeResult(compositeResult)
                    } ?: imageInteractor.processUploadedDocument(file)
                }
            }
            resultCode == 100 -> {
                viewModelScope.launch {
                    imageInteractor.confirmPreview()
                }
            }
        }
    }

    /**
     * Fires the payload only when success is true and the payload is a ScreenEvent; in every other
     * case the call just logs.
     */
    open fun onInstructionsShowed(success: Boolean, payload: Parcelable?) {
        logger.debug(SNS_TAG, "On instructions showed, success=$success, payload=$payload")
        if (success) {
            (payload as? ScreenEvent)?.also { fireEvent(it) }
        }
    }

    /**
     * Copies the gallery item into a temp file first. Progress turns off if the copy returns null,
     * if the URI is not a file URI with a path, or if building and processing the document throws.
     * On success progress stays on; onDocumentsPicked or onNothingPicked turns it off.
     */
    fun onGalleryImagePicked(appContext: Context, mimeType: String?, uri: Uri) {
        viewModelScope.launch {
            showProgress(true)

            val contentUri = copyToTempFile(appContext, mimeType, uri)
            logger.debug(SNS_TAG, "onGalleryImagePicked: temp file uri - $contentUri")
            if (contentUri == null) showProgress(false)

            contentUri?.let { tmpFileUri ->
                if (!tmpFileUri.path.isNullOrEmpty() && tmpFileUri.scheme?.startsWith("file") == true) {
                    try {
                        val file = File(tmpFileUri.toString().replace("file://", ""))
                        val doc = UploadedDocument(
                            rawFile = file,
                            file = file,
                            side = imageInteractor.currentSide(),
                            error = null,
                            isFromGallery = true
                        )

                        imageInteractor.processUploadedDocument(doc)

                    } catch (e: Throwable) {
                        logger.error(SNS_TAG, e.message.orEmpty(), e)
                        showProgress(false)
                    }
                } else {
                    showProgress(false)
                }
            }
        }
    }

    /**
     * The interactor drives progress through the third callback and reports the outcome to the
     * subclass hooks.
     */
    open fun uploadDocuments() {
        logger.debug(SNS_TAG, "uploadDocuments")
        viewModelScope.launch {
            imageInteractor.uploadDocuments(
                { onDocumentsUploadCompleted(it) },
                { e, reason -> onDocumentsUploadError(e, reason) },
                { showProgress(it) }
            )
        }
    }

    abstract suspend fun onDocumentsUploadCompleted(result: DocumentUploadResult)

    abstract fun onDocumentsUploadError(e: Throwable, reason: String)

    /**
     * Returns the launched Job. With nothing picked, the source picker is shown. If any picked
     * document is selected, the preview is confirmed. Otherwise a fresh camera capture starts.
     */
    fun showImageSourcePicker(@IdRes viewId: Int) = viewModelScope.launch {
        logger.debug(SNS_TAG, "showImageSourcePicker")

        if (imageInteractor.pickedDocuments().isEmpty()) {
            fireEvent(ImageSourcePickerEvent(viewId))
        } else {
            if (imageInteractor.pickedDocuments().any { it.isSelected() }) {
                fireEvent(PreviewConfirmed)
            } else {
                showCamera(false)
            }
        }
    }

    /**
     * Pending only stores the document. Confirmed stores it, then either confirms or opens the
     * camera in retake mode. Rotation runs on Dispatchers.IO and reprocesses everything picked,
     * and the finally block hides progress even if rotate or processing throws.
     */
    fun onPreviewShowed(result: PhotoPreviewResult) {
        logger.debug(SNS_TAG, "onPreviewShowed, result=$result")
        when (result) {
            is PhotoPreviewResult.Pending -> imageInteractor.applyPreview(result.document)
            is PhotoPreviewResult.Confirmed -> {
                imageInteractor.applyPreview(result.document)
                if (result.confirmed) {
                    fireEvent(PreviewConfirmed)
                } else {
                    showCamera(true)
                }
            }

            is PhotoPreviewResult.Rotation -> {
                showProgress(true)
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Rotation happens only when both file and rotation are non-null;
                        // otherwise the current pick is reprocessed unrotated.
                        result.file?.also { result.rotation?.also { imageInteractor.rotate(result.file, result.rotation) } }
                        processPickedDocuments(imageInteractor.awaitResult(200), imageInteractor.pickedDocuments())
                    } finally {
                        showProgress(false)
                    }
                }
            }
        }
    }

    abstract suspend fun processPickedDocuments(
        pick: ImageInteractor.PickResult,
        documents: List<UploadedDocument>,
    )

    /**
     * Clears the slot before forwarding the event, so a handler that asks for another warning
     * sheet can show it.
     */
    fun dismissBottomSheet(event: ViewEvent?) {
        logger.debug(SNS_TAG, "dismissBottomSheet")
        mutableStateFlow.value = null
        event?.also { handleIntent(it) }
    }

    fun showWarningBottomSheet(message: CharSequence, title: CharSequence, callback: ViewEvent?) {
        logger.debug(SNS_TAG, "showWarningBottomSheet, $message")
        // While another sheet is showing, compareAndSet fails, and the new warning is dropped
        // rather than queued.
        mutableStateFlow.compareAndSet(null, WrappedIntent.WarningBottomSheet(message, title, callback))
    }
    // endregion
}
