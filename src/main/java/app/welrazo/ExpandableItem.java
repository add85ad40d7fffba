/*
 * Empty marker interface, implemented by ShowMoreItem in this package.
 */
package app.welrazo;

public interface ExpandableItem {
}
