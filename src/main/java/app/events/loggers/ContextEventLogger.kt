package app.events.loggers

import android.content.Context

/**
 * An event logger bound to the application [context]; ApiFactory id 24 builds it.
 */
class ContextEventLogger(val context: Context)
