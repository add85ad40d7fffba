package app.events11;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker type for continue-button events. It declares no members of its own.
 */
public interface ContinueButtonEvent extends BaseEvent {
    /** Continue was tapped (the fragment's name for PasswordSubmitEvent). */
    ContinueButtonEvent ContinueClickedEvent = PasswordSubmitEvent.INSTANCE;
}
