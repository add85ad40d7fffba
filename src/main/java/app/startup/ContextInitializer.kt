/*
 * A startup initializer whose kind picks which event's tag to read; it reads that tag and the
 * logging level so that the classes holding them are loaded and initialized on first use. The
 * values it reads are discarded.
 */
package app.startup

import android.content.Context
import logging.LoggingTags
import messaging.setup.AsyncEvent
import messaging.setup.DashboardEvent
import Ms.Initializer

class ContextInitializer(val kind: Int) : Initializer {

    // Only reads the values; nothing else is done here.
    override fun initialize(context: Context) {
        when (kind) {
            0 -> {
                val tag = DashboardEvent.instance.tag
                val level = LoggingTags.level
            }
            else -> {
                val tag = AsyncEvent.instance.tag
                val level = LoggingTags.level
            }
        }
    }

    companion object{
        /**
         * Shared instances; any kind other than 0 behaves like ONE.
         */
        val ZERO = ContextInitializer(0)
        val ONE = ContextInitializer(1)
    }
}
