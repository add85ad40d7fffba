/*
 * Abstract base for backdrop states whose companion returns one serializer, created lazily by
 * IndexedFactory(6).
 */
package forgotpassword;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.coroutines.IndexedFactory;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public abstract class BackdropState {

    @NotNull
    public static final BackdropSerializerCompanion Companion = new BackdropSerializerCompanion();
    /**
     * PUBLICATION mode keeps the first value produced, even if several threads run the factory at
     * once.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedFactory(6));
}
