/*
 * Marker type with no members; HistoryClicked is one implementation.
 */
package app.earn;

public interface ScreenAction {
}
