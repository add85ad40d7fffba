/*
 * Marker interface placing app events under UiEvent; it declares no members.
 */
package app.events10;

import effects.UiEvent;

public interface AppEvent extends UiEvent {

}
