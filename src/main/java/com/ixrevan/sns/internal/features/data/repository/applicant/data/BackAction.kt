package com.ixrevan.sns.internal.features.data.repository.applicant.data

import kotlinx.serialization.Serializable

/** The agreements the applicant accepted. */
@Serializable
data class NavigateBackAction(
    val items: List<String>,
)

/** The reply to submitted agreements. */
@Serializable
data class BackAction(
    val acceptedAt: String? = null,
)
