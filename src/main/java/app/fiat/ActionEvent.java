/*
 * Marker interface grouping action events as UiEvent; it adds no members.
 */
package app.fiat;

import effects.UiEvent;

public interface ActionEvent extends UiEvent { }
