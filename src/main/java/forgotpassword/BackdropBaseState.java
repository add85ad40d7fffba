/*
 * Serializable abstract base whose companion hands out one serializer, created on first use by
 * IndexedFactory(2).
 */
package forgotpassword;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.coroutines.IndexedFactory;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class BackdropBaseState {

    @NotNull
    public static final BackdropSerializerHolder Companion = new BackdropSerializerHolder();
    /**
     * PUBLICATION mode lets concurrent first callers each run the factory, but only the first
     * value stored is kept and returned afterwards.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedFactory(2));
}
