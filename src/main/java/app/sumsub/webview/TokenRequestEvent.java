/*
 * Marker type extending UiEvent with no members of its own.
 */
package app.sumsub.webview;

import effects.UiEvent;

public interface TokenRequestEvent
extends UiEvent {
}
