/*
 * Empty marker interface with no members, implemented here by ScreenDependencyHolder.
 */
package app.buy;

public interface ScreenMarker {
}
