/*
 * Empty interface; it declares no members and no supertypes.
 */
package app.ui.pager;

public interface PagerMarker {
}
