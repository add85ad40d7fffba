package com.ixrevan.sns.internal.features.data.model.common.remote.response

import kotlinx.serialization.Serializable

/** The backend's text for a form item: its title and its (markdown) description. */
@Serializable
data class RemoteDescriptionItem(
    val title: String? = null,
    val description: String? = null,
)
