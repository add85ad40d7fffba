package app.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import app.consent2.FooterItem
import app.consent2.NotificationCheckChangedEvent
import app.consent2.NotificationGroup
import app.consent2.NotificationSettingsState
import app.consent2.SubTitleItem
import app.consent2.TitleItem
import app.support2.NotificationSwitchList
import app.support2.showCaption
import app.support2.showHeading
import app.support2.showSubtitle

/**
 * The notification settings rows, in the presenter's order: titles, subtitles and the footer as
 * text, each consent group as a list of switches. Flipping a switch sends the consent with the
 * opposite of its shown state; items of any other type render nothing.
 */
fun notificationItems(scope: LazyListScope, state: NotificationSettingsState, onEvent: (ConfirmEvent2) -> Unit) {
    scope.itemsIndexed(state.items) { _, item ->
        when (item) {
            is TitleItem -> showHeading(item)
            is SubTitleItem -> showSubtitle(item)
            is FooterItem -> showCaption(item)
            is NotificationGroup -> NotificationSwitchList(Modifier.fillMaxWidth(), item) { model ->
                onEvent(NotificationCheckChangedEvent(model.uuid, model.consentType, model.channelType, !model.isChecked))
            }
        }
    }
}
