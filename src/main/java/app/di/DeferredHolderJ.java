/*
 * Carries a single assignable InstanceFactory reference, null until some caller sets it.
 */
package app.di;

import app.di5.InstanceFactory;

public final class DeferredHolderJ {
   public InstanceFactory lazyProvider;
}
