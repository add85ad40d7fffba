package app.di5;

import app.util.provider.ValueProvider;

/**
 * Common provider type for these factories, built on ValueProvider.
 */
public interface Provider2 extends ValueProvider {
}
