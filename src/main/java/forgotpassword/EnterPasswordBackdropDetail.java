/*
 * Singleton BackdropBaseState with no fields. Equality depends only on the class, and hashCode is
 * a fixed constant. Its serializer comes lazily from IndexedFactory(4), distinct from the base
 * class's IndexedFactory(2) serializer.
 */
package forgotpassword;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.coroutines.IndexedFactory;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public final class EnterPasswordBackdropDetail extends BackdropBaseState {

    @NotNull
    public static final EnterPasswordBackdropDetail INSTANCE = new EnterPasswordBackdropDetail();
    public static final Object cachedSerializer;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Creating the Lazy here costs nothing until serializer() first calls getValue.
        cachedSerializer = LazyKt.lazy(mode, new IndexedFactory(4));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance of this class equals every other and shares the constant hash, so
        // comparing against INSTANCE works for any copy.
        if (!(obj instanceof EnterPasswordBackdropDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1625971848;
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
