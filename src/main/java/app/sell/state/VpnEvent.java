package app.sell.state;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Common base event type for VPN screen events.
 */
public interface VpnEvent extends BaseEvent {
}
