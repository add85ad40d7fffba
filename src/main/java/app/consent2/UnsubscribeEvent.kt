/*
 * Requests unsubscribing the consent with this uuid from its type and channel.
 */
package app.consent2

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

internal data class UnsubscribeEvent(
    val uuid: String,
    val consentType: ConsentType,
    val channelType: ChannelType
) : UiEvent
