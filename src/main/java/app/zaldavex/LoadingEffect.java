/*
 * Marker type with no members, so its implementers can be handled as UiEvent.
 */
package app.zaldavex;

import effects.UiEvent;

public interface LoadingEffect extends UiEvent {
}
