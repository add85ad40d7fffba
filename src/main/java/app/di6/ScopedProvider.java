/*
 * A marker subtype of ValueProvider with no members of its own; DoubleCheck.of accepts it.
 */
package app.di6;

import app.util.provider.ValueProvider;

public interface ScopedProvider extends ValueProvider {
}
