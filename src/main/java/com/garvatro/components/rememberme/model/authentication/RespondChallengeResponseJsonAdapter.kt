/*
 * Converts RespondChallengeResponse to and from JSON objects with the keys challenge, success and
 * client_token. The nested challenge object is handed to Moshi's adapter for
 * CreateChallengeResponse, so its shape is set by that adapter. Of the three keys, only success is
 * required; challenge and the token may be null or absent. Fields are gathered in any input order,
 * and the object is built after endObject.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import checkout.policy.HashUtils

class RespondChallengeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RespondChallengeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "success", "client_token")

    private val challengeAdapter: JsonAdapter<CreateChallengeResponse?> =
        moshi.adapter(
            CreateChallengeResponse::class.java,
            emptySet(),
            "challenge",
        )

    private val successAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "success",
        )

    private val clientTokenAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clientToken",
        )

    override fun fromJson(reader: JsonReader): RespondChallengeResponse {
        reader.beginObject()
        var challenge: CreateChallengeResponse? = null
        var success: Boolean? = null
        var clientToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing challenge key both leave challenge null without error.
                0 -> challenge = challengeAdapter.fromJson(reader)
                // A null success throws unexpectedNull, and an absent success throws
                // missingProperty once the object is closed.
                1 ->
                    success =
                        successAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader,
                        )

                2 -> clientToken = clientTokenAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"success":true,"client_token":"t"} gives RespondChallengeResponse(null, true,
        // "t"), while a key spelled clientToken would be skipped as unknown.
        return RespondChallengeResponse(
            challenge = challenge,
            success = success ?: throw Util.missingProperty("success", "success", reader),
            clientToken = clientToken,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RespondChallengeResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        challengeAdapter.toJson(writer, value.challenge)
        writer.name("success")
        successAdapter.toJson(writer, value.success)
        // Writing under client_token lets the output be read back by fromJson; a null token or
        // challenge is kept or dropped according to the writer's serializeNulls setting.
        writer.name("client_token")
        clientTokenAdapter.toJson(writer, value.clientToken)
        writer.endObject()
    }

    override fun toString(): String = HashUtils.hash(46, "GeneratedJsonAdapter(RespondChallengeResponse)")
}
