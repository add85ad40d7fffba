/*
 * Abstract base for content items that carry a FieldType kind, with title and subtitle supplied by
 * subclasses. Its serializer is reached through Companion, whose serializer() reads the value of
 * lazySerializer, which is created on first request.
 */
package app.conversation.model;

import app.auth.password2.ProviderFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@serial.Serializable2
public abstract class ContentBase {

    @NotNull
    public static final MenuSerializerCompanion Companion = new MenuSerializerCompanion();
    /**
     * Built eagerly when the class loads, unlike lazySerializer.
     */
    public static final KSerializer[] childSerializers = {FieldType.Companion.serializer()};
    public static final Object lazySerializer;

    static {
        ProviderFactory providerFactory = new ProviderFactory(12);
        // PUBLICATION mode lets several threads run the initializer at once, but only the first
        // result is stored and returned to every caller.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializer = LazyKt.lazy(lazyThreadSafetyMode, providerFactory);
    }

    /**
     * Set once by either constructor and never reassigned.
     */
    public final FieldType kind;

    public ContentBase(FieldType menuType) {
        this.kind = menuType;
    }

    public ContentBase(FieldType menuType, int seenMask) {
        this.kind = menuType;
    }

    public abstract String getSubtitle();

    public abstract String getTitle();
}
