package app.di;

import app.di5.InstanceFactory;

/**
 * The component that di.auth.AuthComponentFactory builds for its level: the palette holder,
 * assigned after construction.
 */
public final class AuthComponent {
    public InstanceFactory palette;
}
