/*
 * Converts HintItem to and from JSON objects with the keys ordinal, type and value. Of these three
 * keys, only ordinal is required; type and value accept JSON null and stay null when their keys
 * are absent. The type key is parsed with whatever adapter Moshi supplies for ChallengeResult, and
 * value as a plain string.
 */
package com.garvatro.components.rememberme.model.authentication

import app.authentication.state.ChallengeResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import checkout.policy.HashUtils

class HintItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HintItem>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches below, so reordering this list changes
     * which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ordinal", "type", "value")

    /**
     * Moshi's int handling reads this key, so a JSON value that is not an integer makes reading
     * fail.
     */
    private val ordinalAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "ordinal",
        )

    private val typeAdapter: JsonAdapter<ChallengeResult?> =
        moshi.adapter(
            ChallengeResult::class.java,
            emptySet(),
            "type",
        )

    private val valueAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "value",
        )

    override fun fromJson(reader: JsonReader): HintItem {
        reader.beginObject()
        var ordinal: Int? = null
        var type: ChallengeResult? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    ordinal =
                        ordinalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ordinal",
                            "ordinal",
                            reader,
                        )

                // There is no null check here, so a JSON null is stored as is, the same as an
                // absent key.
                1 -> type = typeAdapter.fromJson(reader)
                2 -> value = valueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"ordinal":2,"value":null} gives HintItem(2, null, null), while {"type":null}
        // throws missingProperty for ordinal.
        return HintItem(
            ordinal = ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader),
            type = type,
            value = value,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HintItem?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ordinal")
        ordinalAdapter.toJson(writer, value.ordinal)
        // A null type or value is still passed to its adapter, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = HashUtils.hash(30, "GeneratedJsonAdapter(HintItem)")
}
