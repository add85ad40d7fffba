/*
 * Exposes the b_2 singleton, another f_2 subtype, and hands out its serializer through a lazily
 * initialised holder.
 */
package com.garvatro.components.rememberme.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class b_2 extends f_2 {
    @NotNull
    public static final b_2 INSTANCE = new b_2();
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(13));

    @NotNull
    public final KSerializer serializer() {
        // b is declared as Object, so it is cast to Lazy to be read, and the result is cast to
        // KSerializer.
        return (KSerializer) ((Lazy) b).getValue();
    }
}
