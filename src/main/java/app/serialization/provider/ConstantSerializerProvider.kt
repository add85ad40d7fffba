/*
 * Returns one fixed serializer whatever type-argument serializers are passed in, and equality and
 * hash both follow that serializer, so providers wrapping equal serializers compare equal.
 */
package app.serialization.provider

import kotlinx.serialization.KSerializer

internal class ConstantSerializerProvider(
    val serializer: KSerializer<*>
) : SerializerProvider() {
    override fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        return serializer
    }

    override fun equals(other: Any?): Boolean {
        return other is ConstantSerializerProvider && other.serializer == serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
