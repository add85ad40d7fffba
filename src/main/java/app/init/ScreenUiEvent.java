/*
 * Empty subtype of BaseEvent that adds no members and only tags event types.
 */
package app.init;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenUiEvent extends BaseEvent {
}
