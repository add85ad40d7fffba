/*
 * Wraps one ScreenDependencies instance as a ScreenMarker implementation.
 */
package app.buy;

public final class ScreenDependencyHolder implements ScreenMarker {
    public final ScreenDependencies deps;

    public ScreenDependencyHolder(ScreenDependencies deps) {
        this.deps = deps;
    }
}
