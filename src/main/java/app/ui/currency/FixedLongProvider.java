/*
 * Wraps a fixed long and returns it from every getValue call.
 */
package app.ui.currency;

import providers.Action;

public final class FixedLongProvider implements Action {
    public final long value;

    public FixedLongProvider(long j) {
        this.value = j;
    }

    @Override // providers.Action
    public final long getValue() {
        return this.value;
    }
}
