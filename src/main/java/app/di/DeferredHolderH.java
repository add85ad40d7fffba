/*
 * Holds one public, non-final InstanceFactory field that stays null until assigned.
 */
package app.di;

import app.di5.InstanceFactory;

public final class DeferredHolderH {
   public InstanceFactory lazyProvider;
}
