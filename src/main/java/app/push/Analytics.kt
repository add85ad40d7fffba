package app.push

import kotlinx.coroutines.flow.MutableStateFlow

/** The device's push token as the messaging client has it; empty while none is registered. */
object Analytics {
    val pushNotificationToken: MutableStateFlow<String> = MutableStateFlow("")
}
