/*
 * Reads and writes Risk as a JSON object with the single field device_session_id. fromJson walks
 * the fields, keeps the value of that name, skips any other field, and then builds Risk. toJson
 * writes the one field back. Both methods use the string adapter taken from the Moshi instance
 * when the adapter is built.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RiskJsonAdapter(moshi: Moshi) : JsonAdapter<Risk>() {

    /**
     * selectName returns 0 for device_session_id and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_session_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceSessionId")

    public override fun fromJson(reader: JsonReader): Risk {
        var string: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    string = this.stringAdapter.fromJson(reader)
                    if (string == null) {
                        // This rejects an explicit JSON null here, while an absent field is caught
                        // after the loop.
                        throw Util.unexpectedNull("deviceSessionId", "device_session_id", reader)
                    }
                }
                -1 -> {
                    // The name and its value are both skipped, so the reader stays in step for the
                    // next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (string == null) {
            throw Util.missingProperty("deviceSessionId", "device_session_id", reader)
        }
        return Risk(string)
    }

    /**
     * A null Risk throws here instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: Risk?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_session_id")
        this.stringAdapter.toJson(writer, value_.deviceSessionId)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(Risk)"
    }
}
