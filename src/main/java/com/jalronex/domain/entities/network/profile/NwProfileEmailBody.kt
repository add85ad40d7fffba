package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName

/**
 * JSON names match property names; uuid and sectionType accompany the email.
 */
data class NwProfileEmailBody(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("sectionType")
    val sectionType: ProfileSectionType,
    @SerializedName("email")
    val email: String,
)
