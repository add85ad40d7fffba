/*
 * Declares an empty interface with no members to implement.
 */
package app.screen;

public interface Marker {
}
