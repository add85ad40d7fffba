/*
 * Supplies the d_2 singleton of f_2 and serves its serializer from a cached lazy value.
 */
package com.garvatro.components.rememberme.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class d_2 extends f_2 {
    @NotNull
    public static final d_2 INSTANCE = new d_2();
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(15));

    @NotNull
    public final KSerializer serializer() {
        // Every call returns the value cached in b after the first successful initialisation.
        return (KSerializer) ((Lazy) b).getValue();
    }
}
