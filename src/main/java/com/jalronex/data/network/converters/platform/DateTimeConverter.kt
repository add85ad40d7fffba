package com.jalronex.data.network.converters.platform

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.jalronex.data.network.converters.base.BaseConverter
import app.datetime.DateTime
import serialization.BackEvent3

/**
 * Handles both directions: incoming JSON strings are parsed, and outgoing values are written as
 * JSON strings.
 */
internal class DateTimeConverter: BaseConverter<DateTime>() {

    public override fun deserialize(json: JsonElement, context: BackEvent3): DateTime {
        val dateString: String = json.asString

        return DateTime(dateString, 6)
    }

    public override fun serialize(source: DateTime): JsonPrimitive {
        return JsonPrimitive(DateTime.format(3, source))
    }
}
