/*
 * Shares one i_2 instance, extending k_2, and returns a serializer taken from a lazy value that
 * keeps its first published result.
 */
package com.garvatro.components.rememberme.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public final class i_2 extends k_2 {
    @NotNull
    public static final i_2 INSTANCE = new i_2();
    public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(19));

    @NotNull
    public final KSerializer serializer() {
        // No locking is done here; thread handling is left to the Lazy.
        return (KSerializer) ((Lazy) b).getValue();
    }
}
