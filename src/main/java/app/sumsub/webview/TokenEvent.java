/*
 * Marker event type adding nothing to BaseEvent.
 */
package app.sumsub.webview;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface TokenEvent
extends BaseEvent {
}
