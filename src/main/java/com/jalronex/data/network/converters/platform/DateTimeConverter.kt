/*
 * Converts DateTime both ways. A JSON string is passed whole to the DateTime constructor, and
 * serializing writes the text from format2() as a JSON string primitive.
 */
package com.jalronex.data.network.converters.platform

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.jalronex.data.network.converters.base.BaseConverter
import app.datetime.DateTime
import com.google.gson.JsonDeserializationContext

internal class DateTimeConverter: BaseConverter<DateTime>() {

    public override fun deserialize(json: JsonElement, context: JsonDeserializationContext): DateTime {
        val dateString: String = json.asString

        return DateTime(dateString)
    }

    public override fun serialize(source: DateTime): JsonPrimitive {
        return JsonPrimitive(source.format2())
    }
}
