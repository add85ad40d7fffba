package app.logging

import android.util.Log
import logging.LoggingTags

/** Writes the chat's messages to the device log, at the level that [LoggingTags.level] lets through. */
object ConsoleLogger {
    fun e(tag: String, message: String?, t: Throwable? = null) {
        if (LoggingTags.level <= Log.ERROR) Log.e(tag, message.orEmpty(), t)
    }
}
