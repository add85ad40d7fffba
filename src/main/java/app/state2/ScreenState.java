/*
 * Immutable bundle of five Provider2 references, stored with no null checks.
 */
package app.state2;

import app.di5.Provider2;

public final class ScreenState {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;
    public final Provider2 fourth;
    public final Provider2 fifth;

    /**
     * Arguments map one to one onto first through fifth, so swapping two at a call site still
     * compiles.
     */
    public ScreenState(Provider2 first, Provider2 second, Provider2 third, Provider2 fourth, Provider2 fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
