/*
 * A per-element decoding contract. Each element method takes a structure's descriptor and an
 * element index and returns that element as a primitive, a string, a nested Decoder or a
 * deserialized object; endStructure follows once the elements have been read. The byte, char,
 * short and inline methods take a g0_2 descriptor rather than a SerialDescriptor.
 */
package app.serialization.decoding;

import Gd.t_2;

import cr.g0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Per-element reader used by generated serializers: reads each element of a structure by its
 * descriptor index.
 */
public interface StructuredReader {
    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(g0_2 descriptor, int index);

    char decodeCharElement(g0_2 descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    void endStructure(SerialDescriptor descriptor);

    int decodeCollectionSize(SerialDescriptor descriptor);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    Decoder decodeInlineElement(g0_2 descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    /**
     * decodedSoFar carries a value already decoded for this element, if there is one; unlike the
     * method below, this one may return null.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object decodedSoFar);

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object decodedSoFar);

    short decodeShortElement(g0_2 descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    t_2 getSerializersModule();
}
