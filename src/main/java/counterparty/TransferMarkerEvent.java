/*
 * Declares an empty subtype of UiEvent, adding no members of its own.
 */
package counterparty;

import effects.UiEvent;

public interface TransferMarkerEvent extends UiEvent {
}
