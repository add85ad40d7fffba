/*
 * Request body carrying an email value for the profile entry identified by uuid and sectionType,
 * each written under its same-named JSON key.
 */
package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwProfileEmailBody(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("sectionType")
    val sectionType: ProfileSectionType,
    @JsonFieldName("email")
    val email: String,
)
