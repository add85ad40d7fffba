/*
 * Groups notification models under an id, keyed for TextItem as "notifications_" plus groupId, so
 * "a" gives "notifications_a".
 */
package app.consent2

data class NotificationGroup(
    val groupId: String,
    val notifications: List<NotificationUiModel>
) : TextItem("notifications_$groupId") {
    override fun toString(): String = "NotificationList(groupId=$groupId, notifications=$notifications)"
}
