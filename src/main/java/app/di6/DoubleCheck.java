package app.di6;

import app.util.provider.ValueProvider;

import dagger.Lazy;

/**
 * Caches the first value from factory; after that, get returns it without locking.
 */
public final class DoubleCheck implements ValueProvider, Lazy {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider factory;
    public volatile Object value = UNINITIALIZED;

    public DoubleCheck(ValueProvider valueProvider) {
        this.factory = valueProvider;
    }

    /**
     * Avoids wrapping a provider that is already a DoubleCheck.
     */
    public static ValueProvider of(ScopedProvider valueProvider) {
        return (Object) valueProvider instanceof DoubleCheck ? valueProvider : new DoubleCheck(valueProvider);
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj != obj2) {
            return obj;
        }
        // Double-checked locking: the factory is invoked at most once
        synchronized (this) {
            obj = this.value;
            if (obj == obj2) {
                obj = this.factory.get();
                Object obj3 = this.value;
                // A recursive get during factory.get may already have stored a value; only a
                // different object is an error.
                if (obj3 != obj2 && obj3 != obj) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                }
                this.value = obj;
                // Dropping factory after caching releases it; it is never called again.
                this.factory = null;
            }
        }
        return obj;
    }

    /**
     * A dagger.Lazy over the provider: its first get() asks the provider, later ones return that
     * value. A provider that already is a Lazy is handed back as it is.
     */
    public static Lazy lazy(ValueProvider valueProvider) {
        return valueProvider instanceof Lazy ? (Lazy) valueProvider : new DoubleCheck(valueProvider);
    }
}
