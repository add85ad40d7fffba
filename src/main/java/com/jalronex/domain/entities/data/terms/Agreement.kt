/*
 * Models one agreement: its type from the network model, numeric and semantic versions, header
 * texts, content, creation time and new/required flags. Only url may be null.
 */
package com.jalronex.domain.entities.data.terms

import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import java.io.Serializable

data class Agreement(
    val agreementType: NwAgreementsUnsignedResponse.AgreementType,
    val currentVersion: Int,
    val url: String?,
    val semanticVersion: String,
    val policyHeader: String,
    val policyHeaderWithArticle: String,
    val content: String,
    val createdAt: Long,
    val isNew: Boolean,
    val required: Boolean,
) : Serializable
