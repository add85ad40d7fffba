/*
 * Reads an ErrorResponse by matching key names against NAMES, so the order of keys does not
 * matter, and holds each value in a local until the object closes. Writing emits all three keys
 * and sends null fields through nullValue.
 */
package com.garvatro.components.core.network.adapter

import com.garvatro.components.core.network.model.response.ErrorResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads and writes an error body: request_id, error_type and error_codes, each absent or null as
 * null; other keys are skipped.
 */
internal class ErrorResponseAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ErrorResponse? {
        // A JSON null body gives a null response, not an ErrorResponse with empty fields.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var requestId: String? = null
        var errorType: String? = null
        var errorCodes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0, 1 or 2 by position in NAMES, or -1 without consuming the name,
            // which is why the else branch calls skipName.
            when (reader.selectName(NAMES)) {
                // A key that appears twice keeps its last value.
                0 -> requestId = reader.nextStringOrNull()
                1 -> errorType = reader.nextStringOrNull()
                // A null array stays null, and null items are dropped, so ["E1", null] reads as
                // ["E1"].
                2 -> errorCodes = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
                    val codes = ArrayList<String>()
                    reader.beginArray()
                    while (reader.hasNext()) reader.nextStringOrNull()?.let { codes.add(it) }
                    reader.endArray()
                    codes
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorResponse(requestId, errorType, errorCodes)
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("request_id").value(value.requestId)
        writer.name("error_type").value(value.errorType)
        writer.name("error_codes")
        val codes = value.errorCodes
        if (codes == null) writer.nullValue() else {
            writer.beginArray()
            codes.forEach { writer.value(it) }
            writer.endArray()
        }
        writer.endObject()
    }

    private fun JsonReader.nextStringOrNull(): String? =
        if (peek() == JsonReader.Token.NULL) nextNull() else nextString()

    private companion object {
        // The order here must match the 0, 1 and 2 branches of fromJson.
        val NAMES: JsonReader.Options = JsonReader.Options.of("request_id", "error_type", "error_codes")
    }
}
