package com.garvatro.components.core.network.model.request

import df.JsonAdapter
import df.JsonReader
import df.JsonWriter
import df.Moshi
import ff.Util
import app.payment4.ApiLookup

public class ProcessingJsonAdapter(moshi: Moshi) : JsonAdapter<Processing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preferred_scheme")

    private val preferredSchemeAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "preferredScheme")

    override fun fromJson(reader: JsonReader): Processing {
        var preferredScheme: String? = null
        reader.e()
        while (reader.A()) {
            when (reader.B0(options)) {
                // An explicit JSON null is rejected, not stored as null.
                0 -> preferredScheme = preferredSchemeAdapter.fromJson(reader) ?: throw Util.m("preferredScheme", "preferred_scheme", reader)
                -1 -> {
                    reader.D0()
                    reader.E0()
                }
            }
        }
        reader.i()
        // A missing "preferred_scheme" key throws here.
        return Processing(
                preferredScheme ?: throw Util.g("preferredScheme", "preferred_scheme", reader)
        )
    }


    /**
     * Null input throws; callers need the nullable-wrapping adapter.
     */
    override fun toJson(writer: JsonWriter, value: Processing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.F("preferred_scheme")
        preferredSchemeAdapter.toJson(writer, value.preferredScheme)
        writer.s()
    }

    override fun toString(): String = ApiLookup.lookup(32, "GeneratedJsonAdapter(Processing)")
}
