/*
 * Forwards calls made on the NotificationsUi object to the same-named top-level composables of
 * this package. The heading, subtitle and caption entries turn a null modifier into the empty
 * Modifier. The switch list, switch row and screen take a non-null modifier and pass it on
 * unchanged. unpackRect only builds a Rect from a top-left corner and a size.
 */
package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.consent2.FooterItem
import app.consent2.NotificationGroup
import app.consent2.NotificationSettingsState
import app.consent2.NotificationUiModel
import app.consent2.SubTitleItem
import app.consent2.TitleItem
import app.notifications.ConfirmEvent2

/** NotificationsUi.kt's composables by the object name the compiled list bodies call them by (a null modifier is the default). */
object NotificationsUi {
    /** The bounds rectangle of a drawing area: its top-left position and its size. */
    @JvmStatic
    fun unpackRect(position: androidx.compose.ui.geometry.Offset, size: androidx.compose.ui.geometry.Size): androidx.compose.ui.geometry.Rect =
        androidx.compose.ui.geometry.Rect(position, size)

    /**
     * The target is qualified with its package because an unqualified showHeading here would
     * resolve to this member and call itself forever. The same holds for every forwarder below.
     */
    @JvmStatic
    @Composable
    fun showHeading(item: TitleItem, modifier: Modifier?) = app.support2.showHeading(item, modifier ?: Modifier)

    @JvmStatic
    @Composable
    fun showSubtitle(item: SubTitleItem, modifier: Modifier?) = app.support2.showSubtitle(item, modifier ?: Modifier)

    @JvmStatic
    @Composable
    fun showCaption(item: FooterItem, modifier: Modifier?) = app.support2.showCaption(item, modifier ?: Modifier)

    /**
     * The modifier is non-null here, so it is passed through with no default applied.
     */
    @JvmStatic
    @Composable
    fun NotificationSwitchList(modifier: Modifier, item: NotificationGroup, onSwitchChange: (NotificationUiModel) -> Unit) =
        app.support2.NotificationSwitchList(modifier, item, onSwitchChange)

    @JvmStatic
    @Composable
    fun NotificationSwitchRow(item: NotificationUiModel, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) =
        app.support2.NotificationSwitchRow(item, onCheckedChange, modifier)

    @JvmStatic
    @Composable
    fun NotificationsScreen(state: NotificationSettingsState, onEvent: (ConfirmEvent2) -> Unit, modifier: Modifier) =
        app.support2.NotificationsScreen(state, onEvent, modifier)
}
