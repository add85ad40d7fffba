/*
 * Empty interface extending BaseEvent that adds no members of its own.
 */
package app.vpn;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
