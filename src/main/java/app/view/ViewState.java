package app.view;

import app.di5.Provider2;

/**
 * Immutable bundle of four providers, set once in the constructor with no null checks: the
 * dispatchers, the screen's interactor, the screen tracker and the analytics session.
 */
public final class ViewState {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;
    public final Provider2 fourth;

    public ViewState(Provider2 first, Provider2 second, Provider2 third, Provider2 fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
