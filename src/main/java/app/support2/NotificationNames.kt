package app.support2

import app.consent2.FooterItem
import app.consent2.NotificationUiModel
import app.consent2.TitleItem

// The names the notification settings composables (NotificationsUi.kt) read on the presenter's rows.

/** A section title's text. */
val TitleItem.textId: Int get() = titleId

/** The footer caption's text. */
val FooterItem.titleId: Int get() = textId

/** A switch row's icon and state. */
val NotificationUiModel.iconId: Int get() = drawableId
val NotificationUiModel.checked: Boolean get() = isChecked
