/*
 * Converts CreateHintResponse to and from JSON objects with the keys id and items. Each key is
 * read and written through an adapter taken once from the given Moshi instance, so the String and
 * List<HintItem> handling is whatever that Moshi provides. fromJson gathers fields into nullable
 * locals while scanning and builds the object only after endObject, so key order in the input does
 * not matter. toJson writes id and then items.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import checkout.policy.HashUtils

class CreateHintResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateHintResponse>() {
    /**
     * Indexes here must match the when branches in fromJson: 0 fills id and 1 fills items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "items")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Types.newParameterizedType lets Moshi resolve the element type HintItem instead of treating
     * the value as a raw List.
     */
    private val itemsAdapter: JsonAdapter<List<HintItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HintItem::class.java,
            ),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): CreateHintResponse {
        reader.beginObject()
        var id: String? = null
        var items: List<HintItem>? = null
        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1 for any other key; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for id throws unexpectedNull here, while an absent id
                // throws missingProperty only after the object is closed.
                0 -> id =
                    idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                1 -> items =
                    itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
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
        // Example: {"id":"a","items":[],"x":1} skips x and yields CreateHintResponse("a",
        // emptyList()).
        return CreateHintResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateHintResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = HashUtils.hash(40, "GeneratedJsonAdapter(CreateHintResponse)")
}
