/*
 * Keeps one c_2 instance under f_2 and returns its KSerializer from a value computed on first
 * access.
 */
package com.garvatro.components.rememberme.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public final class c_2 extends f_2 {
    @NotNull
    public static final c_2 INSTANCE = new c_2();
    /**
     * Concurrent first reads may build the value more than once, but PUBLICATION keeps only the
     * first result.
     */
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(14));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) b).getValue();
    }
}
