package app.support

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import okio.BufferedSource as ByteSource

fun ByteSource.skipBuffer(byteCount: Long): Long {
    this.require(byteCount)
    // Skips no more than is buffered, so the returned count can be less than byteCount.
    val bytesToSkip = minOf(byteCount, bufferSize())
    buffer.skip(bytesToSkip)
    return bytesToSkip
}

fun ByteSource.bufferSize(): Long {
    return buffer.size
}

/**
 * A null value is stored as JsonNull rather than omitting the key. put returns the element
 * previously held under the key.
 */
fun JsonObjectBuilder.putString(key: String, value: String?): JsonElement? = this.put(key, JsonPrimitive(value))

fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?) {
    this.put(key, JsonPrimitive(value))
}

fun JsonObjectBuilder.putNumber(key: String, value: Number?) {
    this.put(key, JsonPrimitive(value))
}

/**
 * An action of the conversation screen (send a message, load more, retry a failed message …),
 * handled by ConversationScreenViewModel.handleAction; app.conversation2 names it
 * ConversationScreenAction. A class, so that the Java cases (FormFocusChanged, ObjectFlowA...) extend it.
 */
abstract class JsonSourceUtils
