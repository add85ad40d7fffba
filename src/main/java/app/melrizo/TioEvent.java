/*
 * Marker type grouping events under UiEvent without adding members.
 */
package app.melrizo;

import effects.UiEvent;

public interface TioEvent extends UiEvent {

}
