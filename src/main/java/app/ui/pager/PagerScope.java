/*
 * Marker interface that adds no members to the UiEvent type it extends.
 */
package app.ui.pager;

import effects.UiEvent;

public interface PagerScope extends UiEvent {
}
