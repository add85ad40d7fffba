package app.kyc2;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker type with no members: the dashboard screen's events, which its view model takes.
 */
public interface ScreenEvent2 extends BaseEvent {
}
