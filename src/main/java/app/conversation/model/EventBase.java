/*
 * Abstract base for events that carry a MessageType payload and expose a name from subclasses.
 * Companion returns the value of lazySerializer, which is created on first request. writeSelf
 * writes the shared payload field through a CompositeEncoder.
 */
package app.conversation.model;

import app.auth.password2.ProviderFactory;
import app.serialization.decoding.CompositeEncoder;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

@serial.Serializable2
public abstract class EventBase {

    @NotNull
    public static final EventSerializerCompanion Companion = new EventSerializerCompanion();
    /**
     * Slot 0 matches the element index that writeSelf encodes, so both use the MessageType
     * serializer from MessageType.Companion. The array is filled when the class loads.
     */
    public static final KSerializer[] childSerializers = {MessageType.Companion.serializer()};
    public static final Object lazySerializer;

    static {
        ProviderFactory providerFactory = new ProviderFactory(14);
        // PUBLICATION mode may run the initializer on several threads at once, but only the first
        // result is kept and shared.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializer = LazyKt.lazy(lazyThreadSafetyMode, providerFactory);
    }

    public final MessageType payload;

    public EventBase(MessageType messageType) {
        this.payload = messageType;
    }

    public EventBase(MessageType messageType, int seenMask) {
        this.payload = messageType;
    }

    /**
     * Encodes payload as element 0 of the given descriptor using childSerializers[0]. The
     * descriptor passed in must have the payload at element 0, or the output will be misaligned.
     */
    public static final void writeSelf(EventBase eventBase, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0], eventBase.payload);
    }

    public abstract String getName();
}
