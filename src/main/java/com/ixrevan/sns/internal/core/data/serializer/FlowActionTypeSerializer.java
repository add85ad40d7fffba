/*
 * Converts FlowActionType values to and from plain JSON-style strings for kotlinx.serialization.
 * Writing stores the value's getValue() text, and reading hands the decoded text to
 * FlowActionType.Companion.get. Only the single shared INSTANCE and its primitive string
 * descriptor are exposed.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import com.ixrevan.sns.core.data.model.FlowActionType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FlowActionTypeSerializer implements KSerializer {

    public static final FlowActionTypeSerializer INSTANCE = new FlowActionTypeSerializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("com.ixrevan.sns.internal.core.data.serializer.FlowActionTypeSerializer", PrimitiveKind.STRING.INSTANCE);

    @Override
    public FlowActionType deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        // The lookup of unknown text is left entirely to FlowActionType.Companion.get; nothing
        // here checks its result.
        return FlowActionType.Companion.get(text);
    }

    public void encodeType(Encoder encoder, FlowActionType type) {
        encoder.encodeString(type.getValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException if anything other than a FlowActionType is passed in.
        encodeType(encoder, (FlowActionType) obj);
    }
}
