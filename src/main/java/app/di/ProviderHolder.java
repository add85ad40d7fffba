package app.di;

import app.di5.InstanceFactory;

/**
 * The component that app.injection.ModuleProvider builds for its level: one provider, assigned after
 * construction.
 */
public final class ProviderHolder {
    public InstanceFactory provider;
}
