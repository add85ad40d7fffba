package app.di5;

import app.util.provider.ValueProvider;

/**
 * Common provider type for these factories, built on ValueProvider; the _Factory classes name what
 * their providers give.
 */
public interface Provider2<T> extends ValueProvider {
    @Override
    T get();
}
