/*
 * Abstract base for initial states. It holds a companion and a serializer built lazily from
 * StringResourceFactory(17) in PUBLICATION mode.
 */
package app.ui.initialstate;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import app.config.lazy.StringResourceFactory;

public abstract class InitialState {
    @NotNull
    public static final InitialStateCompanion Companion = new InitialStateCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new StringResourceFactory(17));
}
