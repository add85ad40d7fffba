/*
 * Turns Firebase Cloud Messaging pushes into system notifications and passes new push tokens on.
 * onCreate fills the three lateinit fields from the application component, and the callbacks
 * depend on them. onMessageReceived sorts each message into one of three cases. Data carrying
 * either CIO delivery key is shown straight from its data fields. A message flagged as messaging
 * is parsed from JSON and shown only when no matching conversation is on screen. Any other message
 * is shown from its notification payload. Every case posts through showNotification, and
 * onNewToken hands the token to a job on the application scope.
 */
package com.jalronex.application.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jalronex.application.R
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.domain.entities.network.zendesk.ZendeskMessage
import app.component.AppComponentHolder
import messaging.ui.ConversationScreen
import messaging.internal.ConversationScreenTracker
import kotlinx.coroutines.launch
import app.di.AppComponent
import logging.logInfo as info
import messaging.DisplayDecision
import androidx.core.app.NotificationCompat
import app.notifications.updateNotificationTokenJob
import app.auth.session2.PushTokenRegistrar
import app.coroutine2.ScopeHolder

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    lateinit var notificationRepository: PushTokenRegistrar

    lateinit var applicationScope: ScopeHolder

    lateinit var gson: Gson

    /**
     * The channel is created on every call; Android leaves an existing channel with the same id in
     * place, so repeat calls do not add channels.
     */
    private fun showNotification(title: String?, body: String?, link: String?) {
        val channelId = "default_channel"
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel(channelId, "Default Channel", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)

        // A link opens DeeplinkActivity with the link as its data URI, and CLEAR_TASK with
        // NEW_TASK starts it in a fresh task. A null link opens MainActivity instead.
        val intent = if (link != null) {
            Intent(this, DeeplinkActivity::class.java).apply {
                data = Uri.parse(link)

                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } else {
            Intent(this, MainActivity::class.java)
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a later intent that matches an earlier one
        // (same target and data) updates that PendingIntent rather than adding another.
        // FLAG_IMMUTABLE stops the system from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
        // The builder cuts the title and text to their longest length itself.
        val notification = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(title)
            setContentText(body)
            setSmallIcon(R.drawable.ic_notification)
            setContentIntent(pendingIntent)
            setColor(this@FirebaseMessagingService.getColor(R.color.app_main_color_orange))
            setColorized(true)
            setAutoCancel(true)
        }.build()

        // The fixed id 0 means each new notification replaces the one shown before it.
        notificationManager.notify(0, notification)
    }

    override fun onCreate() {
        super.onCreate()
        // Each cast throws ClassCastException if the component hands back another type, so the
        // service fails at creation rather than on the first message.
        val appComponent = AppComponentHolder.instance.context as AppComponent
        notificationRepository = appComponent.authFlowProvider.get() as PushTokenRegistrar
        applicationScope = appComponent.applicationScopeProvider.get() as ScopeHolder
        gson = appComponent.jwtParserProvider.get() as Gson
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Either key is enough. Title, body and link are read as they are and may be null; a null
        // link falls back to MainActivity.
        if (remoteMessage.data
                .containsKey("CIO-Delivery-ID") || remoteMessage.data
                .containsKey("CIO-Delivery-Token")
        ) {
            showNotification(
                remoteMessage.data["title"],
                remoteMessage.data["body"],
                remoteMessage.data["link"]
            )
            return
        }

        // Messaging pushes are suppressed while their conversation is already on screen
        val messageData = remoteMessage.data
        // String?.toBoolean() is true only for "true" in any case, so a missing flag or any other
        // value counts as not from messaging.
        val decision = if (!messageData["smoochNotification"].toBoolean()) {
            DisplayDecision.NOT_FROM_MESSAGING
        } else {
            val conversationId = messageData["conversationId"]
            // Any visible ConversationScreen suppresses the push whatever its id. The per-id check
            // applies only when no such screen is in the list.
            if (ConversationScreenTracker.visibleScreens.any { it is ConversationScreen }) {
                DisplayDecision.MESSAGING_SHOULD_NOT_DISPLAY
            } else if (conversationId != null &&
                ConversationScreenTracker.isConversationVisible(conversationId)
            ) {
                DisplayDecision.MESSAGING_SHOULD_NOT_DISPLAY
            } else {
                DisplayDecision.MESSAGING_SHOULD_DISPLAY
            }
        }

        when (decision) {
            DisplayDecision.MESSAGING_SHOULD_DISPLAY -> {
                info("Push notification from Zendesk received")

                // With no "message" key nothing is shown. Malformed JSON makes Gson throw here.
                remoteMessage.data["message"]?.let {
                    val message = gson.fromJson(it, ZendeskMessage::class.java)

                    // A missing name falls back to a fixed title, and a missing text falls back to
                    // a body string formatted with that title.
                    val title = message.name ?: resources.getString(R.string.zendesk_new_title)
                    val body =
                        message.text ?: resources.getString(R.string.zendesk_new_body, title)

                    showNotification(title, body, "exampleapp://zendesk-message/message")
                }
            }

            // Suppressed messaging pushes are not shown.
            DisplayDecision.MESSAGING_SHOULD_NOT_DISPLAY -> Unit

            DisplayDecision.NOT_FROM_MESSAGING -> {
                info("Push notification from Firebase received")

                val link = remoteMessage.data["link"]
                val afPushLink = remoteMessage.data["af_push_link"]
                val notification = remoteMessage.notification

                // Data-only messages have no notification payload, so nothing is shown. A missing
                // title or body becomes an empty string, and "link" wins over "af_push_link" when
                // both are present.
                notification?.let {
                    showNotification(
                        notification.title ?: "",
                        notification.body ?: "",
                        link ?: afPushLink
                    )
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The update runs asynchronously on the shared application scope rather than inside this
        // callback.
        applicationScope.launch {
            updateNotificationTokenJob(this@FirebaseMessagingService, token)
        }
    }
}
