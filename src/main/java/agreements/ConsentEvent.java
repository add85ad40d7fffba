package agreements;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for consent screen events; declares nothing beyond BaseEvent.
 */
public interface ConsentEvent extends BaseEvent {
}
