package jsonext

import app.datetime.DateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.reflect.KClass

/*
 * Field readers for the hand-written Gson deserializers. The plain readers throw when the field is
 * missing or JSON null; the OrNull / OrDefault ones give null or the default instead. Typed
 * fields go through the context, so the adapters registered for their type apply.
 */

private fun JsonObject.field(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }

private fun JsonObject.required(key: String): JsonElement =
    field(key) ?: throw IllegalStateException("Missing field \"$key\"")

fun JsonObject.getString(key: String): String = required(key).asString

fun JsonObject.getStringOrNull(key: String): String? = field(key)?.asString

fun JsonObject.getInt(key: String): Int = required(key).asInt

fun JsonObject.getDouble(key: String): Double = required(key).asDouble

fun JsonObject.getDateTimeOrNull(key: String): DateTime? = field(key)?.let { DateTime(it.asString) }

fun <T : Any> JsonObject.getObject(context: JsonDeserializationContext, key: String, cls: KClass<T>): T =
    context.deserialize(required(key), cls.java)

/** The default also stands for a value the type's adapter reads as null (an unknown enum name). */
fun <T : Any> JsonObject.getObjectOrDefault(
    context: JsonDeserializationContext,
    key: String,
    cls: KClass<T>,
    default: T,
): T = field(key)?.let { context.deserialize<T>(it, cls.java) } ?: default

/** Null when the field is missing or its value names no constant. */
fun <T : Enum<T>> JsonObject.getEnumOrNull(context: JsonDeserializationContext, key: String, cls: KClass<T>): T? =
    field(key)?.let { context.deserialize<T>(it, cls.java) }

fun <T : Enum<T>> JsonObject.getEnum(context: JsonDeserializationContext, key: String, cls: KClass<T>): T? =
    context.deserialize<T>(required(key), cls.java)

fun <T : Enum<T>> JsonObject.getEnumOrDefault(
    context: JsonDeserializationContext,
    key: String,
    classEnum: KClass<T>,
    default: T,
): T = getEnumOrNull(context, key, classEnum) ?: default

/** Reads this whole object as [cls]. */
fun <T : Any> JsonObject.deserializeAs(context: JsonDeserializationContext, cls: KClass<T>): T =
    context.deserialize(this, cls.java)
