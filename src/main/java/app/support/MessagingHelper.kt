/*
 * Extension helpers send log text through a DefaultLogger with or without a tag or level, and pick
 * a messaging color theme from the app's night-mode setting, falling back to the device
 * configuration. A small abstract type pairs a test on a Message with a handler that returns an
 * untyped result.
 */
package app.support

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.core4.ColorPalette
import app.events.Message
import app.logging.DefaultLogger
import app.logging.LogLevel
import app.logging.Logger
import messaging.MessagingSettings
import app.support2.ColorThemeFactory
import app.messaging.MessagingTheme

/**
 * Subclasses report through matches whether they accept a message, and process returns any result,
 * or null.
 */
abstract class MessagingHelper {
    abstract fun matches(message: Message): Boolean
    abstract fun process(message: Message): Any?
}

/**
 * This only works when the receiver is a DefaultLogger; any other Logger makes the cast throw
 * ClassCastException.
 */
fun Logger.logPlain(
    message: String
) {
    (this as DefaultLogger).write(message, null)
}

fun Logger.logInfo(message: String) {
    (this as DefaultLogger).log(LogLevel.INFO, message, null, null)
}

// Bit 2 of [defaults] drops the "Push" tag.
fun Logger.logPushMessage(
    message: String,
    defaults: Int,
) {
    // Defaults 3 gives 3 and 2 = 2, so the message has no tag; defaults 1 gives 0, so it keeps
    // "Push".
    val tag = if (defaults and 2 != 0) null else "Push"
    (this as DefaultLogger).writeTagged(message, tag, null)
}

/**
 * An explicit app night mode wins over the device setting, and each branch passes the settings
 * palette first and the user palette second.
 */
fun Context.createMessagingColors(
    messagingSettings: MessagingSettings,
    userLightColors: ColorPalette,
    userDarkColors: ColorPalette,
): MessagingTheme = when (AppCompatDelegate.getDefaultNightMode()) {
    AppCompatDelegate.MODE_NIGHT_YES -> ColorThemeFactory.create(this, messagingSettings.darkColors, userDarkColors)
    AppCompatDelegate.MODE_NIGHT_NO -> ColorThemeFactory.create(this, messagingSettings.lightColors, userLightColors)
    else -> {
        // We are auto switching between daytime theme and night time theme, so we need to check the device settings
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            // An undefined night state is treated as day, as is any unexpected mask value below.
            Configuration.UI_MODE_NIGHT_UNDEFINED,
            Configuration.UI_MODE_NIGHT_NO,
            -> {
                ColorThemeFactory.create(this, messagingSettings.lightColors, userLightColors)
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                ColorThemeFactory.create(this, messagingSettings.darkColors, userDarkColors)
            }

            else -> {
                ColorThemeFactory.create(this, messagingSettings.lightColors, userLightColors)
            }
        }
    }
}
