/*
 * Marker interface grouping crypto screen intents under UiEvent, with no members.
 */
package app.crypto;

import effects.UiEvent;

public interface CryptoIntent extends UiEvent {
}
