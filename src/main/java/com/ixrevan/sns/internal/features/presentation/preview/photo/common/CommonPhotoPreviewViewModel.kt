/*
 * Swaps the shared photo document preview's title, subtitle, accept and retake texts for portrait
 * selfie strings when the payment methods configuration marks this document type as needing a
 * selfie. Each text override calls isSelfieRequired separately, so the configuration is queried
 * once per text requested. All dependencies pass straight to the base view model, and preparation
 * runs the base step before updateContent.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.features.domain.ApplicantUseCase
import com.ixrevan.sns.internal.features.domain.documents.DocumentsUseCase
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel
import localisation.ResourceProvider
import com.ixrevan.sns.internal.log.LogFactory
import com.ixrevan.sns.internal.log.logTag

internal class CommonPhotoPreviewViewModel(
    document: Document,
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    textFormatter: TextFormatter,
    applicantUseCase: ApplicantUseCase,
    mrtdUseCase: MrtdUseCase,
    resourceProvider: ResourceProvider,
    documentsUseCase: DocumentsUseCase
) : SNSPreviewPhotoDocumentViewModel(
    document,
    savedStateHandle,
    commonRepository,
    dynamicRepository,
    textFormatter,
    resourceProvider,
    documentsUseCase,
    applicantUseCase,
    mrtdUseCase
) {

    init {
        LogFactory.i(logTag(this), "Preview Common Document is created")
    }

    /**
     * Gives true only when the config data, the entry for this document type and its
     * isSelfieRequired flag all resolve to true. A null config, a missing entry or a false flag
     * gives false, and the base texts are used.
     */
    private suspend fun isSelfieRequired(): Boolean =
        dynamicRepository.getPaymentMethodsConfig().data?.getEntry(document.type)?.isSelfieRequired() == true

    /**
     * Chooses the selfie accept label only when a selfie is required; otherwise the base label is
     * kept, the same rule the retake, subtitle and title overrides follow.
     */
    override suspend fun getAcceptActionText(): CharSequence = if (isSelfieRequired()) {
        getString("sns_preview_portraitSelfie_action_accept")
    } else {
        super.getAcceptActionText()
    }

    override suspend fun getRetakeActionText(): CharSequence = if (isSelfieRequired()) {
        getString("sns_preview_portraitSelfie_action_retake")
    } else {
        super.getRetakeActionText()
    }

    override suspend fun getSubtitleText(): CharSequence = if (isSelfieRequired()) {
        getString("sns_preview_portraitSelfie_subtitle")
    } else {
        super.getSubtitleText()
    }

    // Without a selfie requirement the title falls back to the base title text.
    override suspend fun getTitleText(): CharSequence = if (isSelfieRequired()) {
        getString("sns_preview_portraitSelfie_title")
    } else {
        super.getTitleText()
    }

    /**
     * The base preparation must finish before updateContent is called.
     */
    override suspend fun onPrepare() {
        super.onPrepare()
        updateContent()
    }
}
