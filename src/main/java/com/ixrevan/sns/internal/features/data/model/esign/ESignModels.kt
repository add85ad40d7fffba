package com.ixrevan.sns.internal.features.data.model.esign

import kotlinx.serialization.Serializable

/** Asks for a signature by the given method. */
@Serializable
data class ESignRequest(
    val method: String,
)

/** The code that confirms a signature. */
@Serializable
data class ESignConfirmRequest(
    val code: String,
)

/** Data the signing step asks for, keyed by field name. */
@Serializable
data class DashboardEvent(
    val data: Map<String, String?>,
)

/** The state of an eSign submission. */
@Serializable
data class ESignSubmissionResponse(
    val status: String? = null,
)
