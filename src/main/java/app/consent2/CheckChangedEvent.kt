/*
 * Reports that the consent with this uuid, type and channel was toggled to isChecked.
 */
package app.consent2

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

internal data class CheckChangedEvent(
    val uuid: String,
    val consentType: ConsentType,
    val channelType: ChannelType,
    val isChecked: Boolean,
) : UiEvent
