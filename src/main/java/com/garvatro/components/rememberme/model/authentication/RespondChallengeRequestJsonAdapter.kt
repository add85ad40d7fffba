/*
 * Converts RespondChallengeRequest to and from a JSON object whose only known key is response.
 * fromJson skips any other keys and requires response to be present and non-null, throwing
 * otherwise. toJson writes that one key for any non-null value.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import checkout.policy.HashUtils

class RespondChallengeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RespondChallengeRequest>() {
    /**
     * Index 0 is the only branch besides -1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response")

    private val responseAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "response",
        )

    override fun fromJson(reader: JsonReader): RespondChallengeRequest {
        reader.beginObject()
        var response: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull at once; a missing key is caught after
                // endObject by missingProperty.
                0 ->
                    response =
                        responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "response",
                            "response",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"response":"123","extra":true} reads as RespondChallengeRequest("123"), while
        // {} throws.
        return RespondChallengeRequest(
            response = response ?: throw Util.missingProperty("response", "response", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RespondChallengeRequest?,
    ) {
        // Null is rejected up front, so callers that need to write null must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value.response)
        writer.endObject()
    }

    override fun toString(): String = HashUtils.hash(45, "GeneratedJsonAdapter(RespondChallengeRequest)")
}
