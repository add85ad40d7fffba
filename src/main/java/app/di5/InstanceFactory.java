/*
 * Provider that returns the instance it was built with on every get; because it implements
 * ScopedProvider, SingleCheckProvider.of returns it without wrapping. of rejects null, while
 * ofNullable maps null onto the shared NULL_INSTANCE.
 */
package app.di5;

import app.di6.ScopedProvider;
import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements Provider2<T>, ScopedProvider {
    /**
     * One shared instance serves every null request, cast to whatever type the caller needs.
     */
    public static final InstanceFactory NULL_INSTANCE = new InstanceFactory(null);
    public final T instance;

    @Override
    public T get() {
        return this.instance;
    }

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> of(T instance) {
        Preconditions.checkNotNull(instance, "instance cannot be null");
        return new InstanceFactory<>(instance);
    }

    @SuppressWarnings("unchecked")
    public static <T> InstanceFactory<T> ofNullable(T instance) {
        return instance == null ? (InstanceFactory<T>) NULL_INSTANCE : new InstanceFactory<>(instance);
    }
}
