/*
 * Proof-of-address view model that decides, per submission, whether a document must be uploaded or
 * is already ready. needsSubmit starts true and can only change inside submitDocument, which reads
 * the document settings before delegating to the base class. processDocument then branches on
 * whatever that last read left. Preparation runs the base steps first and then loads the document.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentPhoto
import com.ixrevan.sns.internal.features.data.model.common.DocumentPhotoMeta
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ExtensionsRepository
import com.ixrevan.sns.internal.features.domain.ApplicantUseCase
import com.ixrevan.sns.internal.features.domain.GetDocumentSettingsUseCase
import com.ixrevan.sns.internal.features.domain.documents.DocumentsUseCase
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel
import app.keyboard.ResourcesProvider
import com.ixrevan.sns.internal.log.SdkLogger

internal class ProofOfAddressViewModel(
    document: Document,
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    formattersRepository: ExtensionsRepository,
    applicantUseCase: ApplicantUseCase,
    private val resourcesProvider: ResourcesProvider,
    mrtdUseCase: MrtdUseCase,
    private val useCase: GetDocumentSettingsUseCase,
    documentsUseCase: DocumentsUseCase
) : SNSPreviewPhotoDocumentViewModel(
    document,
    savedStateHandle,
    commonRepository,
    dynamicRepository,
    formattersRepository,
    resourcesProvider,
    documentsUseCase,
    applicantUseCase,
    mrtdUseCase
) {

    /**
     * Until a settings result says otherwise, processDocument uploads.
     */
    private var needsSubmit: Boolean = true

    init {
        SdkLogger.i(TAG, "Proof of Address document is created")
    }

    override suspend fun processDocument() {
        // For example, if settings return submitRequired = false, the next call runs
        // onDocumentReady instead of uploadDocument.
        if (needsSubmit) {
            uploadDocument()
        } else {
            onDocumentReady()
        }
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        loadDocument()
    }

    override suspend fun submitDocument(
        documentBuilder: DocumentPhoto,
        documentBodyBuilder: DocumentPhotoMeta
    ) {
        // The settings flag, when present, overrides the current submit mode
        val result = useCase()
        // A failed settings call or a null submitRequired leaves the previous mode unchanged.
        result.getOrNull()?.let {
            it.submitRequired?.let { needsSubmit = it }
        }

        // The base submission runs whatever value the flag ends up with.
        super.submitDocument(documentBuilder, documentBodyBuilder)
    }

    override fun getDocumentType(): String = document.type.value

    companion object {
        private const val TAG = "SNSProofOfAddressOld"
    }
}
