/*
 * Abstract base for payloads tagged with a StatusType type. The serializer sits in lazySerializer
 * and is created on first request, while childSerializers is filled eagerly with StatusType's
 * serializer. writeSelf encodes the type field through a CompositeEncoder.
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
public abstract class MessagePayload {
    
    @NotNull
    public static final ErrorMapping Companion = new ErrorMapping();
    /**
     * Slot 0 pairs with element index 0 in writeSelf. Both must change together if the element
     * order changes.
     */
    public static final KSerializer[] childSerializers = {StatusType.Companion.serializer()};
    public static final Object lazySerializer;
    public final StatusType type;

    static {
        ProviderFactory providerFactory = new ProviderFactory(20);
        // PUBLICATION mode may run the initializer on several threads at once, but only the first
        // value is published.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializer = LazyKt.lazy(lazyThreadSafetyMode, providerFactory);
    }

    public MessagePayload(StatusType statusType) {
        this.type = statusType;
    }

    public MessagePayload(StatusType statusType, int i) {
        this.type = statusType;
    }

    /**
     * Writes type as element 0 of the given descriptor with the StatusType serializer. The
     * descriptor must place type at element 0.
     */
    public static final void writeSelf(MessagePayload messagePayload, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0], messagePayload.type);
    }
}
