/*
 * Converts arbitrary Kotlin values into JsonElement trees. Maps, object arrays, collections,
 * pairs, triples and map entries are walked recursively, and leaf values are encoded with a
 * serializer looked up by their exact runtime class. Classes that are not in the lookup table
 * become JsonNull. The file also builds two Json configurations from JsonSetupFunction instances
 * and adds small JsonObjectBuilder helpers.
 */
@file:Suppress("UNCHECKED_CAST")

package app.coroutines3

import kotlin.reflect.KClass

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/**
 * The cast works because JsonSetupFunction implements Function1. This instance turns on
 * encodeDefaults.
 */
val defaultsDescriptor: Json = Json(builderAction = JsonSetupFunction.defaultsEncoded as JsonBuilder.() -> Unit)
/**
 * Ignores unknown keys and accepts lenient input.
 */
val lenientDescriptor: Json = Json(builderAction = JsonSetupFunction.unknownKeysEnabled as JsonBuilder.() -> Unit)

/**
 * Keys are exact classes, so a subclass or any type not listed here misses the lookup and is
 * encoded as JsonNull.
 */
@OptIn(ExperimentalSerializationApi::class)
val serializersByClass: Map<KClass<*>, KSerializer<*>> = mapOf(
    String::class to String.serializer(),
    Char::class to Char.serializer(),
    Double::class to Double.serializer(),
    Float::class to Float.serializer(),
    Long::class to Long.serializer(),
    Int::class to Int.serializer(),
    Short::class to Short.serializer(),
    Byte::class to Byte.serializer(),
    Boolean::class to Boolean.serializer(),
    Unit::class to Unit.serializer(),
    UInt::class to UInt.serializer(),
    ULong::class to ULong.serializer(),
    UByte::class to UByte.serializer(),
    UShort::class to UShort.serializer(),
    CharArray::class to CharArraySerializer(),
    DoubleArray::class to DoubleArraySerializer(),
    FloatArray::class to FloatArraySerializer(),
    LongArray::class to LongArraySerializer(),
    IntArray::class to IntArraySerializer(),
    ShortArray::class to ShortArraySerializer(),
    ByteArray::class to ByteArraySerializer(),
    BooleanArray::class to BooleanArraySerializer(),
)

/**
 * Returns null for arrays, primitives and JsonNull.
 */
fun JsonElement.asJsonObject(): JsonObject? =
    this as? JsonObject

/**
 * A key that is already in the builder is replaced by the value from obj.
 */
fun JsonObjectBuilder.encodeJsonObject(obj: JsonObject) {
    for ((key, value) in obj) {
        put(key, value)
    }
}

/**
 * A null value and an empty value both become the literal string, e.g. ("name", "") puts "name":
 * "undefined".
 */
fun JsonObjectBuilder.encodeStringOrUndefined(key: String, value: CharSequence?) {
    if (value == null || value.isEmpty()) {
        put(key, "undefined")
    } else {
        put(key, value.toString())
    }
}

/**
 * Elements that are already JsonElement pass through unchanged. A null element or null value
 * throws at the non-null assertion, and a non-String map key throws ClassCastException. Primitive
 * arrays such as IntArray are not Array<*>, so they reach the else branch and use their array
 * serializer.
 */
fun Any.toJsonElement(): JsonElement = when (this) {
    is Map<*, *> -> JsonObject(this.entries
        .associate { (key, value) ->
            key as String to when (value) {
                is JsonElement -> value
                else -> value!!.toJsonElement()
            }
        })
    is Array<*> -> JsonArray(this.map { element ->
        when (element) {
            is JsonElement -> element
            else -> element!!.toJsonElement()
        }
    })
    is Collection<*> -> JsonArray(this.map {
        when (it) {
            is JsonElement -> it
            else -> it!!.toJsonElement()
        }
    })
    is Pair<*, *> -> JsonObject(mapOf("first" to first!!.toJsonElement(), "second" to second!!.toJsonElement()
    ))
    is Triple<*, *, *> -> JsonObject(mapOf("first" to first!!.toJsonElement(), "second" to second!!.toJsonElement(), "third" to third!!.toJsonElement()
    ))
    is Map.Entry<*, *> -> JsonObject(mapOf("key" to key!!.toJsonElement(), "value" to value!!.toJsonElement()
    ))
    else -> {
        // For example, 3 has class Int and encodes to the primitive 3, while a Date has no entry
        // and becomes JsonNull.
        val kClass = this::class
        val ktx = serializersByClass[kClass]
        if (ktx != null) {
            // The default Json instance is used here, not either of the configurations above.
            Json.encodeToJsonElement(ktx as KSerializer<Any>, this)
        } else {
            JsonNull
        }
    }
}
