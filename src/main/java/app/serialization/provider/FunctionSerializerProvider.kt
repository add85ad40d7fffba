/*
 * Builds a serializer on each provide call by passing the type-argument serializers to the stored
 * function and returning what it produces.
 */
package app.serialization.provider

import kotlinx.serialization.KSerializer

internal class FunctionSerializerProvider(
    val provider: (List<KSerializer<*>>) -> KSerializer<*>
) : SerializerProvider() {
    override fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        return provider.invoke(typeArgumentsSerializers)
    }
}
