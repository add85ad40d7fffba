package app.order;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker type for order events; it adds no members.
 */
public interface OrderEvent extends BaseEvent {
}
