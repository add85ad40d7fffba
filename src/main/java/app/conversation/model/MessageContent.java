/*
 * Abstract base for message content tagged with a ContentType kind. Companion returns the
 * serializer held in lazyDefault, which is created on the first request and shared after that.
 */
package app.conversation.model;

import app.auth.password2.ProviderFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@serial.Serializable2
public abstract class MessageContent {

    @NotNull
    public static final ContentSerializerCompanion Companion = new ContentSerializerCompanion();
    public static final Object lazyDefault;

    static {
        ProviderFactory providerFactory = new ProviderFactory(18);
        // PUBLICATION mode lets concurrent first callers each run the initializer, but only one
        // result is kept.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        lazyDefault = LazyKt.lazy(lazyThreadSafetyMode, providerFactory);
    }

    public final ContentType kind;

    /**
     * With no argument, kind falls back to ContentType.UNSUPPORTED, so it is never left unset.
     */
    public MessageContent() {
        this.kind = ContentType.UNSUPPORTED;
    }

    public MessageContent(ContentType contentType) {
        this.kind = contentType;
    }
}
