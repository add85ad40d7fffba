/*
 * One notification consent row: the uuid with its consent and channel types, a string resource
 * title, a drawable resource icon, and the checked and pending flags.
 */
package app.consent2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

data class NotificationUiModel(
    val uuid: String,
    val consentType: ConsentType,
    val channelType: ChannelType,
    @StringRes val titleId: Int,
    @DrawableRes val drawableId: Int,
    val isChecked: Boolean,
    val isPending: Boolean
)
