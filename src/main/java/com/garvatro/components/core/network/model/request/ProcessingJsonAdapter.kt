/*
 * Converts Processing to and from a JSON object with one key, preferred_scheme, through a String
 * adapter. A null value and a missing key each throw, so a Processing is only built with a scheme
 * present.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import checkout.policy.HashUtils

public class ProcessingJsonAdapter(moshi: Moshi) : JsonAdapter<Processing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preferred_scheme")

    private val preferredSchemeAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "preferredScheme")

    override fun fromJson(reader: JsonReader): Processing {
        var preferredScheme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is preferred_scheme. A repeated key overwrites the earlier value, so the
            // last one wins.
            when (reader.selectName(options)) {
                0 -> preferredScheme = preferredSchemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preferredScheme", "preferred_scheme", reader)
                -1 -> {
                    // Any key other than preferred_scheme is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with a null scheme only when the key never appeared, and that case is
        // reported as a missing property.
        return Processing(
                preferredScheme ?: throw Util.missingProperty("preferredScheme", "preferred_scheme", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: Processing?) {
        // A null Processing is rejected instead of written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferred_scheme")
        preferredSchemeAdapter.toJson(writer, value.preferredScheme)
        writer.endObject()
    }

    override fun toString(): String = HashUtils.hash(32, "GeneratedJsonAdapter(Processing)")
}
