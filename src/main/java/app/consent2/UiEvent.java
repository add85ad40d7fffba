/*
 * Marker interface with no members, placing UI events under BaseEvent.
 */
package app.consent2;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface UiEvent extends BaseEvent {
}
