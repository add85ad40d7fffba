/*
 * Provides a single a_2 object, one subtype of f_2, whose serializer is created lazily and reused
 * on later calls.
 */
package com.garvatro.components.rememberme.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class a_2 extends f_2 {
    @NotNull
    public static final a_2 INSTANCE = new a_2();
    /**
     * PUBLICATION mode lets racing threads each run the initializer, but all of them then get the
     * first published value.
     */
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(12));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) b).getValue();
    }
}
