package com.jalronex.data.network.converters.base

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Read-only counterpart of BaseConverter: subclasses implement the two-argument form, and the Gson
 * override drops the target type.
 */
abstract class BaseDeserializer<Model> : JsonDeserializer<Model> {

    abstract fun deserialize(json: JsonElement, context: JsonDeserializationContext): Model

    final override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Model {
        return deserialize(json, context)
    }
}
