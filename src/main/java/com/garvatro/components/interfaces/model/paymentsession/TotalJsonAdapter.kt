/*
 * Converts a Total to and from a JSON object with three required string fields: label, type and
 * amount. toJson writes them in a fixed order. fromJson accepts them in any order, looks each name
 * up in an index table and skips unknown names. It builds the Total only after the object closes,
 * so a missing field or a null value fails with a Moshi error that names the field.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import checkout.policy.HashUtils

class TotalJsonAdapter(moshi: Moshi) : JsonAdapter<Total>() {
    /**
     * The order here sets the indices that selectName returns: 0 is label, 1 is type and 2 is
     * amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "amount")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toJson(writer: JsonWriter, value_: Total?) {
        // A null Total is rejected here, so callers that need nullable values must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Total {
        var label: String? = null
        var type: String? = null
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"type":"x","extra":1}, "type" matches index 1, while "extra" gives -1 and is
            // skipped along with its value.
            when (reader.selectName(options)) {
                // A JSON null for a known field throws at once, before the rest of the object is
                // read.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins, because each match overwrites the local
        // variable.
        return Total(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toString(): String = HashUtils.hash(27, "GeneratedJsonAdapter(Total)")
}
