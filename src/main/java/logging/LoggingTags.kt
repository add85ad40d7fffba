package logging

import android.util.Log

/**
 * The chat's logging setting: level is the lowest priority (android.util.Log) that is logged.
 */
object LoggingTags {
    /** The tag the chat logs under. */
    const val tag: String = "ConversationKit"

    /** The tag of the storage's serialization failures. */
    const val TAG_SERIALIZATION: String = "Serialization"

    @JvmField
    var level: Int = Log.INFO
}
