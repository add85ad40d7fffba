/*
 * A marker type for auth events, extending BaseEvent with no added members.
 */
package app.auth4;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface AuthUiEvent extends BaseEvent {
}
