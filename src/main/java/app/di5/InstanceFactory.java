package app.di5;

import app.di6.ScopedProvider;
import dagger.internal.Preconditions;

public final class InstanceFactory implements Provider2, ScopedProvider {
    /**
     * Shared factory for null, so ofNullable never allocates for a null instance.
     */
    public static final InstanceFactory NULL_INSTANCE = new InstanceFactory(null);
    public final Object instance;

    @Override
    public Object get() {
        return this.instance;
    }

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        // Rejects null; use ofNullable when null is a valid instance.
        Preconditions.checkNotNull(instance, "instance cannot be null");
        return new InstanceFactory(instance);
    }

    public static InstanceFactory ofNullable(Object instance) {
        return instance == null ? NULL_INSTANCE : new InstanceFactory(instance);
    }
}
