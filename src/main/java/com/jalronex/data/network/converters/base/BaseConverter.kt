/*
 * Adapts Gson's two-way serializer and deserializer interfaces to simpler abstract methods.
 * Subclasses implement a one-argument serialize that returns a JsonPrimitive, and a deserialize
 * that takes no target Type. The final overrides call those methods.
 */
package com.jalronex.data.network.converters.base

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type

abstract class BaseConverter<Model>: JsonDeserializer<Model>, JsonSerializer<Model> {

    abstract fun serialize(value: Model): JsonPrimitive

    final override fun serialize(value: Model?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // The Type and serialization context are dropped here, so a subclass can only emit a
        // primitive value, never an object or array.
        return serialize(value as Model)
    }

    abstract fun deserialize(json: JsonElement, context: JsonDeserializationContext): Model

    final override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Model {
        return deserialize(json, context)
    }
}
