/*
 * Holds one InstanceFactory reference in a public, mutable field that stays null until a caller
 * assigns it.
 */
package app.di;

import app.di5.InstanceFactory;

public final class ProviderSlotHolder {
    public InstanceFactory provider;
}
