/*
 * Marker interface that tags action events as UI events, adding no members.
 */
package app.events3;

import effects.UiEvent;

public interface ActionEvent extends UiEvent {
}
