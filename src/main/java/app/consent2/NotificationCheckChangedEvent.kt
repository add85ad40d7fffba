/*
 * Reports a consent toggle with its uuid, type, channel and new value, so it can be handled both
 * as a UiEvent and as a ConfirmEvent2.
 */
package app.consent2

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

internal data class NotificationCheckChangedEvent(
    val uuid: String,
    val consentType: ConsentType,
    val channelType: ChannelType,
    val isChecked: Boolean
) : UiEvent, app.notifications.ConfirmEvent2 {
    /** The presenter's name for [isChecked]. */
    val checked: Boolean get() = isChecked
}
