/*
 * Offers the h_2 singleton under k_2 and returns its serializer from the value cached in b.
 */
package com.garvatro.components.rememberme.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class h_2 extends k_2 {
    @NotNull
    public static final h_2 INSTANCE = new h_2();
    /**
     * Initialisation is deferred until the lazy value is first read.
     */
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(18));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) b).getValue();
    }
}
