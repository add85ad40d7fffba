package app.theme;

import app.di5.Provider2;

/**
 * Immutable bundle of six providers, set once in the constructor (the view model providers that
 * app.di.ServiceProviders hands to app.buy.ui.ProfileWrapper).
 */
public final class ThemeAccess {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;
    public final Provider2 fourth;
    public final Provider2 fifth;
    public final Provider2 sixth;

    public ThemeAccess(Provider2 first, Provider2 second, Provider2 third, Provider2 fourth, Provider2 fifth, Provider2 sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
