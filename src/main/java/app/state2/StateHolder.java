/*
 * Wraps a single ScreenState reference that is fixed at construction.
 */
package app.state2;

public final class StateHolder {
    public final ScreenState state;

    public StateHolder(ScreenState state) {
        this.state = state;
    }
}
