/*
 * Abstract base whose static Companion and lazily built serializer back
 * SerializerCompanion.serializer().
 */
package app.core3;

import dto.FinanceApi;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public abstract class SerializableHolder {
    @NotNull
    public static final SerializerCompanion Companion = new SerializerCompanion();
    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only one value is
     * published and reused.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FinanceApi(11));
}
