/*
 * Memoizes the first value of a wrapped provider with double-checked locking: a volatile read
 * serves later calls without locking, and only the first caller runs the wrapped provider under
 * the lock. Once the value is stored, the wrapped provider reference is dropped.
 */
package app.di5;

import app.di6.ScopedProvider;

import java.util.Objects;

public final class SingleCheckProvider implements Provider2, ScopedProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider2 provider;

    public SingleCheckProvider(Provider2 provider) {
        this.provider = provider;
    }

    /**
     * Providers that already implement ScopedProvider are returned as they are; a null provider
     * throws NullPointerException.
     */
    public static ScopedProvider of(Provider2 provider) {
        if (provider instanceof ScopedProvider) {
            return (ScopedProvider) provider;
        }
        return new SingleCheckProvider(Objects.requireNonNull(provider));
    }

    /**
     * Only an existing SingleCheckProvider is left unwrapped; any other provider, even one that
     * implements ScopedProvider, gets a new wrapper.
     */
    public static Provider2 ensureScoped(Provider2 provider) {
        Objects.requireNonNull(provider);
        return provider instanceof SingleCheckProvider ? provider : new SingleCheckProvider(provider);
    }

    @Override
    public Object get() {
        Object obj;
        Object obj2 = this.instance;
        Object obj3 = UNINITIALIZED;
        if (obj2 == obj3) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj3) {
                    obj = this.provider.get();
                    // Java locks are reentrant, so a recursive get from the same thread inside
                    // provider.get can store a value first; a differing value signals a cycle and
                    // throws.
                    Object obj4 = this.instance;
                    if (obj4 != UNINITIALIZED && obj4 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Later calls return instance before ever reaching provider, so clearing it
                    // only releases the reference.
                    this.provider = null;
                }
            }
            return obj;
        }
        return obj2;
    }
}
