/*
 * Forwards get to a delegate provider assigned after construction; calling get before delegate is
 * set throws IllegalStateException.
 */
package app.di5;

import app.util.provider.ValueProvider;

public final class DelegateProvider implements Provider2 {
    public Provider2 delegate;

    @Override
    public Object get() {
        ValueProvider valueProvider = this.delegate;
        if (valueProvider == null) {
            throw new IllegalStateException();
        }
        return valueProvider.get();
    }
}
