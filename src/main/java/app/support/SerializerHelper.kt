/*
 * Resolves a kotlinx.serialization serializer for a KType, first from cached lookups and then
 * through class, contextual and fallback lookups, and derives a key TypeInfo from a type's first
 * type argument. It also turns a layout's bounds into a Rect by passing two corners through h.
 */
package app.support

import Yq.d_2
import Yq.j_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import cr.c0_2
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import v1.l0_2
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Takes the first type argument of kotlinType, so Map<String, Int> yields TypeInfo for String. The
 * !! and the cast throw when kotlinType is null, the argument is a star projection, or its
 * classifier is not a KClass.
 */
internal fun TypeInfo.toTypeKey(): TypeInfo {
    val keyType = kotlinType!!.arguments[0].type!!
    return TypeInfo(keyType.classifier as KClass<*>, keyType)
}

@Suppress("UNCHECKED_CAST")
fun SerializersModule.serializerOrNull(kType: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<Any?>? {
    val kClass = c0_2.j(kType)
    val isNullable = kType.isMarkedNullable
    // requireNotNull throws IllegalArgumentException on any star projection before any lookup
    // runs.
    val typeArguments = kType.arguments.map { projection ->
        requireNotNull(projection.type) {
            "Star projections in type arguments are not allowed, but had ${projection.type}"
        }
    }

    // Cached serializers are tried first
    val serializer: KSerializer<*>? = when {
        // When c0_2.i holds and a contextual serializer is registered, the cache is skipped, so
        // resolution continues below.
        typeArguments.isEmpty() -> if (c0_2.i(kClass) && getContextual(kClass) != null) {
            null
        } else if (isNullable) {
            j_2.b.e(kClass)
        } else {
            j_2.a.e(kClass)
        }
        !a -> if (isNullable) {
            j_2.d.n(kClass, typeArguments).getOrNull()
        } else {
            j_2.c.n(kClass, typeArguments).getOrNull()
        }
        else -> null
    }
    if (serializer != null) return serializer as KSerializer<Any?>

    // The fallback order is class serializer, then contextual, then d_2 only when c0_2.i holds.
    val result: KSerializer<*>? = if (typeArguments.isEmpty()) {
        kClass.classSerializerOrNull()
            ?: getContextual(kClass)
            ?: if (c0_2.i(kClass)) d_2(kClass) else null
    } else {
        // A type argument with no serializer ends the whole lookup with null.
        val argSerializers = serializersForParameters(typeArguments, failOnMissingTypeArgSerializer) ?: return null
        kClass.parametrizedSerializerOrNull(argSerializers) { typeArguments[0].classifier }
            ?: getContextual(kClass, argSerializers)
            ?: if (c0_2.i(kClass)) d_2(kClass) else null
    }
    if (result != null) {
        // The nullable wrapper is added only on this path, because the cached path already chose
        // between the nullable and non-null caches.
        return (if (isNullable) result.nullable else result) as KSerializer<Any?>
    }
    return null
}

fun LayoutCoordinates.transformBounds(): Rect {
    val bounds = l0_2.g(this)
    val topLeft = h(bounds.topLeft)
    val bottomRight = h(Offset(bounds.right, bounds.bottom))
    return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
}
