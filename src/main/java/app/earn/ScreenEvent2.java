/*
 * Marker interface extending BaseEvent without adding any members of its own.
 */
package app.earn;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
