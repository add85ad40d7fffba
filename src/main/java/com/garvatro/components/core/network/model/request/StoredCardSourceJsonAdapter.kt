/*
 * Converts StoredCardSource to and from a JSON object with instrument_reference and cvv fields.
 * fromJson reads the fields into locals and uses a bitmask to track whether cvv appeared. It then
 * calls either the normal constructor or a reflective constructor that fills in defaults for
 * parameters whose mask bit is set. That reflective constructor is looked up once and cached in
 * constructorRef. toJson writes instrument_reference and then cvv through the same two adapters.
 */
package com.garvatro.components.core.network.model.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StoredCardSourceJsonAdapter(moshi: Moshi) : JsonAdapter<StoredCardSource>() {

    private val options: JsonReader.Options = JsonReader.Options.of("instrument_reference", "cvv")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "instrumentReference")

    /**
     * This is kept apart from stringAdapter because a null cvv is stored as null, while a null
     * instrument_reference is rejected right after reading.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cvvToken")

    // Cached synthetic constructor that applies the default parameter values
    @Volatile
    private var constructorRef: Constructor<StoredCardSource>? = null

    public override fun fromJson(reader: JsonReader): StoredCardSource {
        var string: String? = null
        var string2: String? = null
        // When every bit is set, every defaulted parameter takes its default. Bit 1 (value 2)
        // stands for cvvToken, so clearing it turns -1 into -3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    string = this.stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("instrumentReference", "instrument_reference", reader)
                    }
                }
                1 -> {
                    string2 = this.nullableStringAdapter.fromJson(reader)
                    // cvv was present, so its default value must not be applied
                    mask = -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once cvv has been seen, every argument is known, so the plain constructor is enough and
        // no reflection is needed.
        if (mask == -3) {
            if (string == null) {
                throw Util.missingProperty("instrumentReference", "instrument_reference", reader)
            }
            return StoredCardSource(string, string2)
        }
        // This is reached only when cvv was absent. The signature is the two strings followed by
        // the int mask and the marker parameter.
        val constructor: Constructor<StoredCardSource> = this.constructorRef
            ?: StoredCardSource::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // This check runs after the lookup, so a missing reference throws the same error as on the
        // cvv branch.
        if (string == null) {
            throw Util.missingProperty("instrumentReference", "instrument_reference", reader)
        }
        // Example: {"instrument_reference":"r"} leaves the mask at -1, so cvvToken gets its
        // default of null. string2 is still passed, but it is ignored for that slot.
        return constructor.newInstance(string, string2, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: StoredCardSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instrument_reference")
        this.stringAdapter.toJson(writer, value_.instrumentReference)
        writer.name("cvv")
        this.nullableStringAdapter.toJson(writer, value_.cvvToken)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(StoredCardSource)"
    }
}
