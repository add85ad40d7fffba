/*
 * Gson maps one consent record into this class: an identifier, a consent type, a channel type and
 * an optional creation time.
 */
package com.jalronex.domain.entities.network.consent.consent

import app.datetime.DateTime
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import com.google.gson.annotations.SerializedName

/**
 * createdAt is the only nullable property, so a record may have no timestamp.
 */
data class NwConsentData(
    @field:SerializedName("uuid")
    val uuid: String,
    //enum
    @field:SerializedName("consentType")
    val consentType: ConsentType,
    //enum
    @field:SerializedName("channelType")
    val channelType: ChannelType,
    @field:SerializedName("createdAt")
    val createdAt: DateTime?, //date
)
