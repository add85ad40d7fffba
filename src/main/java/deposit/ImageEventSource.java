/*
 * Marker interface placing image event sources under UiEvent, with no members.
 */
package deposit;

import effects.UiEvent;

public interface ImageEventSource extends UiEvent {
}
