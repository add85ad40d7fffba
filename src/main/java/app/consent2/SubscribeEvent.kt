/*
 * Requests subscribing a consent type on a channel, without any uuid.
 */
package app.consent2

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

internal data class SubscribeEvent(
    val consentType: ConsentType,
    val channelType: ChannelType
) : UiEvent
