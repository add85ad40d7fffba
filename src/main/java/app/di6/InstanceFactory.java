/*
 * Wraps one object as a provider and Lazy, and get() returns that same object on every call.
 */
package app.di6;

import dagger.Lazy;

public final class InstanceFactory implements ScopedProvider, Lazy {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Null is rejected before construction, so get() on an instance built here never returns null.
     */
    public static InstanceFactory of(Object instance) {
        if (instance != null) {
            return new InstanceFactory(instance);
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
