/*
 * Pairs a uuid string with one ConsentType value and one ChannelType value.
 */
package com.jalronex.domain.entities.data.consent.consent

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

data class ConsentData(
    val uuid: String,
    val consentType: ConsentType,
    val channelType: ChannelType,
)
