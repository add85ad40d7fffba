/*
 * A LifecycleOwner whose getLifecycle returns the public registry field. That field is null until
 * a caller sets it.
 */
package ui.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHolder implements LifecycleOwner {
    public ActivityLifecycle registry;

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
