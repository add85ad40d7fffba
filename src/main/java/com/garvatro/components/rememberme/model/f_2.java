/*
 * Abstract serializable base extended by a_2, b_2, c_2 and d_2; it holds a Companion and a lazily
 * built value a.
 */
package com.garvatro.components.rememberme.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class f_2 {
    @NotNull
    public static final V9.d_2 Companion = new V9.d_2();
    public static final Object a = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tt.b_2(11));
}
