/*
 * Request body carrying a phone value for the profile entry identified by uuid and sectionType;
 * the phone property is written under the JSON key msisdn.
 */
package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwProfilePhoneBody(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("sectionType")
    val sectionType: ProfileSectionType,
    @JsonFieldName("msisdn")
    val phone: String,
)
