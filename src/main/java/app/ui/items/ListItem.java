/*
 * Contract for list entries: each must expose a String id, as PlaceholderItem and TitleItem do.
 */
package app.ui.items;

public interface ListItem {
    String getId();
}
