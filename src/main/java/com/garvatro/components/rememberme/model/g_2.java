/*
 * Holds a single g_2 object, a k_2 subtype, whose serializer is fetched from a lazily created
 * value.
 */
package com.garvatro.components.rememberme.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public final class g_2 extends k_2 {
    @NotNull
    public static final g_2 INSTANCE = new g_2();
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(17));

    @NotNull
    public final KSerializer serializer() {
        // The value is first cast to Lazy because b is declared as Object.
        return (KSerializer) ((Lazy) b).getValue();
    }
}
