/*
 * Contract for list entries, each of which supplies a string id through getId.
 */
package app.ui.staking;

public interface ListItem {
    String getId();
}
