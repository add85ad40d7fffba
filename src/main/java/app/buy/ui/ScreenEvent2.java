/*
 * Marker interface that adds nothing beyond the base event type.
 */
package app.buy.ui;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
