/*
 * Marker interface with no members of its own, extending BaseEvent.
 */
package app.staking.confirm;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface TermsEvent extends BaseEvent {
}
