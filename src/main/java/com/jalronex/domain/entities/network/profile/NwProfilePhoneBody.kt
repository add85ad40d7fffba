package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName

/**
 * Property phone is sent under the JSON name msisdn, not phone.
 */
data class NwProfilePhoneBody(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("sectionType")
    val sectionType: ProfileSectionType,
    @SerializedName("msisdn")
    val phone: String,
)
