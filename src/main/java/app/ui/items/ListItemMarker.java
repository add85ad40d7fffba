/*
 * An empty interface with no members; implementing it adds only the type itself.
 */
package app.ui.items;

public interface ListItemMarker {
}
