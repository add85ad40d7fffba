/*
 * Runs the bank-card upload screen. Picked photos arrive through processPickedDocuments and fill
 * documentsFlow. Upload progress callbacks update each item's status and set uploadingFlow.
 * getStateFlow combines the two flows with the resolved strings into one DocUpload state.
 * uploadDocuments refuses to start while any document still carries a warning. When the base class
 * reports completion, Success leads to a repository call and a DocumentUploaded event, while
 * Warnings are turned into per-file texts kept in warningTexts. RemoveDoc drops the same index
 * from the image interactor and from the local list.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.EventViewModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.Photo
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentTypeRequest
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.features.domain.UploadRepository
import com.ixrevan.sns.internal.core.presentation.base.adapter.DocumentItem
import com.ixrevan.sns.internal.features.domain.documents.DocumentWarningsProvider
import com.ixrevan.sns.internal.features.domain.documents.DocumentsResult
import com.ixrevan.sns.internal.features.domain.documents.UploadStatus
import com.ixrevan.sns.internal.features.domain.utils.LoggerConfig
import com.ixrevan.sns.internal.features.domain.utils.LoggerFactory
import com.ixrevan.sns.internal.features.presentation.common.ImageDocumentsAwareViewModel
import com.ixrevan.sns.internal.features.presentation.utils.ImageInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * document is only echoed back in DocumentUploaded, and photosAmount decides the number of file
 * slots, the subtitle key and when the button can upload.
 */
internal class SNSBankCardUploadViewModel constructor(
    private val document: Document,
    private val photosAmount: PhotosAmount,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    imageInteractor: ImageInteractor,
    private val documentsInteractor: DocumentWarningsProvider,
    private val dataRepository: UploadRepository,
    private val htmlFormatter: TextFormatter,
    loggerConfig: LoggerConfig,
) :

    ImageDocumentsAwareViewModel(
        commonRepository = commonRepository,
        dynamicRepository = dynamicRepository,
        imageInteractor = imageInteractor,
        loggerConfig = loggerConfig
    ) {

    private val logger = LoggerFactory.create(loggerConfig, "SNSBankCardUpload")

    /**
     * DocUpload is the only content state; until strings are available the screen gets Loading
     * instead.
     */
    sealed class SNSBankCardUploadViewState : BaseViewModel.ViewState.Content() {

        // title and subtitle become an empty string when their key does not resolve, while body
        // and disclaimer stay null in that case.
        data class DocUpload(
            val title: CharSequence,
            val subtitle: CharSequence,
            val body: CharSequence?,
            val disclaimer: CharSequence?,
            val fileChooser: FileChooserState,
            val primaryButton: ButtonState
        ) : SNSBankCardUploadViewState() {

            /**
             * file1 is always built, and file2 is null whenever the second slot is hidden by the
             * rules in buildDocUpload.
             */
            data class FileChooserState(
                val texts: FileBinderTexts,
                val fileFormats: CharSequence?,
                val file1: FileState?,
                val file2: FileState?
            )

            data class FileBinderTexts(
                val addFileLabel: CharSequence?,
                val optionalAddFileLabel: CharSequence?,
                val documentLabel: CharSequence?,
                val optionalDocumentLabel: CharSequence?,
                val uploadingLabel: CharSequence?,
                val processingLabel: CharSequence?,
                val optionalSuffix: CharSequence?
            )

            /**
             * A null doc means the slot is empty; isClickable turns false for both slots while an
             * upload runs.
             */
            data class FileState(
                val doc: DocumentItem?,
                val isEnabled: Boolean,
                val isOptional: Boolean,
                val isClickable: Boolean
            )

            data class ButtonState(
                val title: CharSequence?,
                val action: Action?
            ) {

                /**
                 * SHOW_SELECTOR is chosen while a required file is missing, UPLOAD_DOCS once
                 * enough files are picked.
                 */
                enum class Action {
                    UPLOAD_DOCS,
                    SHOW_SELECTOR
                }

                /**
                 * False only while uploading, when buildButtonState leaves the action null.
                 */
                val hasAction: Boolean
                    get() = action != null

            }

        }

    }

    /**
     * Fired only after the repository call in onDocumentsUploadCompleted succeeds.
     */
    data class DocumentUploaded(val document: Document) : EventViewModel.Event

    /**
     * index is a position in the documents list and must be within it, or removeAt throws.
     */
    data class RemoveDoc(val index: Int) : BaseViewModel.ViewEvent

    /**
     * True for SOME and TWO and false for ONE; it gates the second slot and the call to
     * onSingleFileSelected.
     */
    private val isSingleFile = photosAmount != PhotosAmount.ONE
    private val isTwoFiles = photosAmount == PhotosAmount.TWO

    /**
     * Null means nothing is picked; list order follows the input order given to
     * processPickedDocuments.
     */
    private val documentsFlow = MutableStateFlow<List<DocumentItem>?>(null)
    /**
     * Set on every progress callback and reset only on completion or error.
     */
    private val uploadingFlow = MutableStateFlow(false)

    /**
     * Keyed by file key; kept between picks so re-picked files keep their warning, and cleared
     * when a new upload starts.
     */
    private var warningTexts: Map<String, CharSequence?>? = null

    /**
     * Runs after the property initializers above, so isSingleFile is already set here.
     */
    init {
        imageInteractor.setSingleFile(isSingleFile)
    }

    override fun getStateFlow(state: BaseViewModel.State): Flow<BaseViewModel.ViewState> {
        return combine(
            documentsFlow,
            uploadingFlow
        ) { docs, uploading ->
            val strings = state.strings ?: return@combine BaseViewModel.ViewState.Loading
            buildDocUpload(strings, docs, uploading)
        }
    }

    override fun onViewEvent(event: BaseViewModel.ViewEvent) {
        when (event) {
            is RemoveDoc -> {
                // The interactor and the list are changed with the same index, so their orders
                // have to match; the list update does nothing when it is still null.
                imageInteractor.removeItem(event.index)
                documentsFlow.update {
                    it
                        ?.toMutableList()
                        ?.apply {
                            removeAt(event.index)
                        }
                }
            }
            else -> super.onViewEvent(event)
        }
    }

    override fun onPhotoPicked(photo: Photo, status: UploadStatus, total: Int) {
        logger.logDebug("Upload progress ${ImageInteractor.fileKey(photo)}:$status, total:$total")
        // Any progress report, whatever its status, marks the screen as uploading.
        uploadingFlow.update {
            true
        }
        documentsFlow.update {
            // Items are only built with non-null keys, so a photo whose key is null updates no
            // item.
            it?.map { doc ->
                if (doc.key == ImageInteractor.fileKey(photo)) {
                    doc.copy(status = status)
                } else {
                    doc
                }
            }
        }
    }

    override suspend fun onDocumentsUploadCompleted(result: DocumentsResult) {
        logger.logDebug("onDocumentsUploadCompleted, $result")
        uploadingFlow.update {
            false
        }
        // Results other than Success and Warnings only clear the uploading flag.
        if (result is DocumentsResult.Success) {
            dataRepository
                .upload(DocumentTypeRequest("bankCard"))
                .onFailure {
                    // Failure goes through onDocumentsUploadError with documentType, which resets
                    // the flag and passes the error on to throwError.
                    onDocumentsUploadError(it, documentType)
                }
                .onSuccess {
                    // The selection is cleared before the event fires, so a later pick starts
                    // empty.
                    imageInteractor.clear()
                    fireEvent(DocumentUploaded(document))
                }
        } else if (result is DocumentsResult.Warnings) {
            showWarnings(result)
        }
    }

    override fun onDocumentsUploadError(e: Throwable, s: String) {
        logger.logDebug("onDocumentsUploadError", e)
        uploadingFlow.update {
            false
        }
        throwError(e, s)
    }

    override fun applyImageRotation(file: File, rotation: Int) {
        // Items are matched by File equality, which compares pathnames rather than keys.
        documentsFlow.update {
            it?.map { doc ->
                if (doc.file == file) {
                    doc.copy(rotation = rotation)
                } else {
                    doc
                }
            }
        }
    }

    private fun buildDocUpload(
        texts: DynamicRepository.StringResolver,
        docs: List<DocumentItem>?,
        isUploading: Boolean
    ): SNSBankCardUploadViewState.DocUpload {

        // Slots map to list positions: doc1 is index 0, doc2 is index 1, and either is null when
        // absent.
        val doc1 = docs?.firstOrNull()
        val doc2 = docs?.getOrNull(1)

        val file1 = SNSBankCardUploadViewState.DocUpload.FileState(
            doc = doc1?.let { resolveDocumentStatus(it, doc2) },
            isEnabled = true,
            isOptional = false,
            isClickable = !isUploading
        )
        // The second slot is hidden in three cases. With ONE it is always hidden. With SOME it
        // stays hidden until a first file exists. While uploading it is hidden if it is empty.
        // Example: SOME with one picked file shows an optional empty second slot, while TWO with
        // no files shows a required empty one.
        val file2 = if (!isSingleFile || (!isTwoFiles && doc1 == null) || (isUploading && doc2 == null)) {
            null
        } else {
            SNSBankCardUploadViewState.DocUpload.FileState(
                doc = doc2?.let { resolveDocumentStatus(it, doc1) },
                isEnabled = true,
                isOptional = !isTwoFiles,
                isClickable = !isUploading
            )
        }

        return SNSBankCardUploadViewState.DocUpload(
            title = texts.getString("sns_paymentmethods_upload_bankCard_title") ?: "",
            subtitle = texts.getString(
                when (photosAmount) {
                    PhotosAmount.SOME -> "sns_paymentmethods_upload_bankCard_subtitle_some_files"
                    PhotosAmount.ONE -> "sns_paymentmethods_upload_bankCard_subtitle_one_file"
                    PhotosAmount.TWO -> "sns_paymentmethods_upload_bankCard_subtitle_two_files"
                }
            ) ?: "",
            body = texts.getString("sns_paymentmethods_upload_bankCard_body")?.let {
                // Only the body goes through the formatter; the other texts are used as resolved.
                htmlFormatter.format(it)
            },
            disclaimer = texts.getString("sns_paymentmethods_disclaimer"),
            primaryButton = buildButtonState(isUploading, doc1, doc2, texts),
            fileChooser = SNSBankCardUploadViewState.DocUpload.FileChooserState(
                texts = SNSBankCardUploadViewState.DocUpload.FileBinderTexts(
                    addFileLabel = texts.getString("sns_paymentmethods_upload_bankCard_document_action_addFile"),
                    optionalAddFileLabel = texts.getString("sns_paymentmethods_upload_bankCard_optionalDocument_action_addFile"),
                    documentLabel = texts.getString("sns_paymentmethods_upload_bankCard_document_label"),
                    optionalDocumentLabel = texts.getString("sns_paymentmethods_upload_bankCard_optionalDocument_label"),
                    uploadingLabel = texts.getString("sns_general_state_uploading"),
                    processingLabel = texts.getString("sns_general_state_processing"),
                    optionalSuffix = texts.getString("sns_paymentmethods_upload_bankCard_optionalDocument_suffix")
                ),
                fileFormats = texts.getString("sns_paymentmethods_upload_bankCard_fileFormats"),
                file1 = file1,
                file2 = file2
            )
        )
    }

    private fun buildButtonState(
        isUploading: Boolean,
        first: DocumentItem?,
        second: DocumentItem?,
        texts: DynamicRepository.StringResolver
    ): SNSBankCardUploadViewState.DocUpload.ButtonState {

        // The order of checks matters here. Uploading wins over everything, a missing first file
        // forces the selector, and TWO also needs a second file. Example: TWO with one file gives
        // SHOW_SELECTOR, while SOME with one file gives UPLOAD_DOCS.
        val action = when {
            isUploading -> null
            first == null -> SNSBankCardUploadViewState.DocUpload.ButtonState.Action.SHOW_SELECTOR
            isTwoFiles && second == null -> SNSBankCardUploadViewState.DocUpload.ButtonState.Action.SHOW_SELECTOR
            else -> SNSBankCardUploadViewState.DocUpload.ButtonState.Action.UPLOAD_DOCS
        }

        // The button text switches to the uploading label exactly when there is no action.
        val title = if (action == null) {
            "sns_paymentmethods_upload_bankCard_action_uploading"
        } else {
            "sns_paymentmethods_upload_bankCard_action_continue"
        }

        return SNSBankCardUploadViewState.DocUpload.ButtonState(
            title = texts.getString(title),
            action = action
        )
    }

    private suspend fun showWarnings(result: DocumentsResult.Warnings) {
        logger.logDebug("Show warnings")
        // A failed lookup yields null, which clears every item's warning, since get is then never
        // called on a map.
        val warnings = documentsInteractor
            .getWarnings(imageInteractor.currentSelection(), result, getStrings())
            .getOrNull()
        warningTexts = warnings
        documentsFlow.update {
            it?.map { doc ->
                doc.copy(
                    warning = warnings?.get(doc.key),
                    status = UploadStatus.Idle
                )
            }
        }
    }

    // An uploaded document is shown as still processing while the other one has not finished yet.
    private fun resolveDocumentStatus(doc: DocumentItem, other: DocumentItem?): DocumentItem {
        if (other == null) {
            return doc
        }
        // Example: doc Uploaded while other is still uploading gives Processing; if both are
        // Uploaded, doc is returned unchanged.
        if (doc.status is UploadStatus.Uploaded && other.status !is UploadStatus.Uploaded) {
            return doc.copy(status = UploadStatus.Processing)
        }
        return doc
    }

    override suspend fun processPickedDocuments(picked: ImageInteractor.Picked, input: List<Photo>) {
        logger.logDebug("onDocumentsSelected, $input")
        val photos = picked.photos
        val rotations = picked.rotations
        // An empty pick clears the list and resets the interactor to the front side.
        if (photos.isEmpty()) {
            documentsFlow.value = null
            imageInteractor.setSide(IdentitySide.Front)
        } else {
            // Photos whose key is null are dropped. Rotation defaults to 0, and hasRotation is
            // true only when the key is present in rotations.
            documentsFlow.value = input.mapNotNull {
                val key = ImageInteractor.fileKey(it)
                if (key != null) {
                    DocumentItem(
                        bitmap = photos[key],
                        file = it.file,
                        rotation = rotations[key]?.rotation ?: 0,
                        hasRotation = rotations.containsKey(key),
                        key = key,
                        warning = warningTexts?.get(key)
                    )
                } else {
                    null
                }
            }
            // Called only for SOME and TWO, after the list has been replaced.
            if (isSingleFile) {
                imageInteractor.onSingleFileSelected()
            }
        }
    }

    /**
     * Passed to onDocumentsUploadError when the repository call fails.
     */
    override val documentType: String
        get() = "PAYMENT_METHODS"

    override fun uploadDocuments() {
        logger.logDebug("uploadDocuments")
        // Only the first document with a non-empty warning is reported, and the upload is not
        // started.
        val invalidDoc = documentsFlow.value?.firstOrNull {
            it.warning.isNullOrEmpty().not()
        }
        if (invalidDoc != null) {
            viewModelScope.launch {
                showAlert(invalidDoc.warning, getString("sns_alert_action_dismiss"), null)
            }

        } else {
            // Warnings are dropped before uploading so they are not reapplied to files picked
            // later.
            warningTexts = null
            super.uploadDocuments()
        }
    }

}
