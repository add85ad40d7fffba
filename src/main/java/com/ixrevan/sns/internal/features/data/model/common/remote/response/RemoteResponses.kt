package com.ixrevan.sns.internal.features.data.model.common.remote.response

import kotlinx.serialization.Serializable

/** The applicant as the backend returns it. */
@Serializable
data class ApplicantResponse(
    val id: String? = null,
)

/** A failed step of the flow, with its cause. */
class BaseResultScope(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The reply of an eKYC submission; its confirmationId is passed to confirmEkyc. */
@Serializable
data class EkycResponse(
    val confirmationId: String? = null,
    val status: String? = null,
)

/** The reply of a skipped eKYC step. */
@Serializable
data class EkycSkipResponse(
    val status: String? = null,
)

/** The reply of a code request; its verificationId is passed to verify. */
@Serializable
data class IdentifierConfirmationResponse(
    val verificationId: String? = null,
    val status: String? = null,
)

/** The settings of a proof-of-address step. */
@Serializable
data class PoaStepSettingsResponse(
    val id: String? = null,
)
