package com.ixrevan.sns.internal.features.data.model.common

import kotlinx.serialization.Serializable

/** The answers of a questionnaire, keyed by question. */
@Serializable
data class Questionnaires(
    val id: String,
    val answers: Map<String, String?>,
)

/** The applicant-action fields to change. */
@Serializable
data class UpdateApplicantActionsRequest(
    val fields: Map<String, String?>,
)
