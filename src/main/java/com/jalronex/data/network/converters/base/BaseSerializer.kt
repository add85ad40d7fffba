/*
 * Serialize-only version of the same pattern: the final Gson override discards the Type and
 * context and delegates to the abstract one-argument serialize, whose result must be a
 * JsonPrimitive.
 */
package com.jalronex.data.network.converters.base

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type

abstract class BaseSerializer<Model>: JsonSerializer<Model> {

    final override fun serialize(value: Model?, type: Type?, context: JsonSerializationContext?): JsonElement {
        return serialize(value as Model)
    }

    abstract fun serialize(value: Model): JsonPrimitive
}
