/*
 * Converts PartnerMetadata to and from a JSON object with the optional keys session_id and
 * client_token. While reading, it records in a bit mask which keys were seen. When both keys are
 * present, the plain constructor is called; otherwise a reflective constructor that takes the mask
 * applies the class defaults to the absent ones. Writing emits both keys in a fixed order.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PartnerMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartnerMetadata>() {

    private val options: JsonReader.Options = JsonReader.Options.of("session_id", "client_token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; concurrent first
     * calls may each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PartnerMetadata>? = null

    override fun fromJson(reader: JsonReader): PartnerMetadata {
        var sessionId: String? = null
        var clientToken: String? = null
        // Every bit starts set, and a set bit means use the default; seeing session_id clears bit
        // 0 and client_token clears bit 1. Both keys present gives -1 & ~1 & ~2 = -4, while only
        // session_id gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { sessionId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { clientToken = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // When a property is absent, the synthetic defaults constructor fills it in; it is looked up once and cached
        return if (mask0 == -4) PartnerMetadata(sessionId, clientToken) else
            (constructorRef ?: PartnerMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(sessionId, clientToken, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PartnerMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_id")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("client_token")
        nullableStringAdapter.toJson(writer, value.clientToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PartnerMetadata)"
    }
}
