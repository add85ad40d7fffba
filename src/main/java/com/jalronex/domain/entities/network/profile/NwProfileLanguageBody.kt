package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName

/**
 * JSON names match property names; uuid and sectionType accompany the language.
 */
data class NwProfileLanguageBody(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("sectionType")
    val sectionType: ProfileSectionType,
    @SerializedName("language")
    val language: String,
)
