package app.support

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** The nullable form of an element serializer, for the hand-written serializers that read their elements untyped. */
object NullableSerializers {
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
