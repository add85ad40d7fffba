package com.jalronex.domain.entities.network.consent.consent

import app.datetime.DateTime
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import serialization.JsonFieldName

/**
 * createdAt is the only nullable field, so a consent can exist without a timestamp.
 */
data class NwConsentData(
    @field:JsonFieldName("uuid")
    val uuid: String,
    //enum
    @field:JsonFieldName("consentType")
    val consentType: ConsentType,
    //enum
    @field:JsonFieldName("channelType")
    val channelType: ChannelType,
    @field:JsonFieldName("createdAt")
    val createdAt: DateTime?, //date
)
