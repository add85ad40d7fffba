/*
 * Converts CardCvvTokenResponse to and from a JSON object with the keys expires_on, token and
 * type, all read and written through one String adapter. Reading matches each key by its index in
 * the options list and skips unknown keys. It throws if any of the three keys is null or missing.
 * Writing emits all three keys in a fixed order and rejects a null value.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardCvvTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardCvvTokenResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is expires_on, 1 is token
     * and 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expires_on", "token", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expiresOn")

    override fun fromJson(reader: JsonReader): CardCvvTokenResponse {
        var expiresOn: String? = null
        var token: String? = null
        var type: String? = null
        reader.beginObject()
        // If a key appears more than once, the last value wins, because each branch simply
        // overwrites its local variable.
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key, so both its name and its value are skipped
            // and extra fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> expiresOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresOn", "expires_on", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CardCvvTokenResponse(
            expiresOn = expiresOn ?: throw Util.missingProperty("expiresOn", "expires_on", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CardCvvTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expires_on")
        stringAdapter.toJson(writer, value.expiresOn)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CardCvvTokenResponse)"
    }
}
