/*
 * Singleton BackdropState with no fields. Equality depends only on the class, so hashCode returns
 * one constant. Its own serializer is built lazily by IndexedFactory(8), separate from the
 * parent's IndexedFactory(6) serializer.
 */
package forgotpassword;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.coroutines.IndexedFactory;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public final class EnterPasswordBackdrop extends BackdropState {

    @NotNull
    public static final EnterPasswordBackdrop INSTANCE = new EnterPasswordBackdrop();
    public static final Object cachedSerializer;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The Lazy is created in the static initializer, but the factory runs only on the first
        // serializer() call.
        cachedSerializer = LazyKt.lazy(mode, new IndexedFactory(8));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class equals any other, so a second instance still matches
        // INSTANCE; the constant hashCode keeps equal objects hashing alike.
        if (!(obj instanceof EnterPasswordBackdrop)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1508465585;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "EnterPasswordBackdrop";
    }
}
