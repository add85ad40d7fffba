/*
 * Empty interface that declares no members.
 */
package marks;

public interface Marker {
}
