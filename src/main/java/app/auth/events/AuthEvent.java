/*
 * Empty subtype of BaseEvent that groups events such as InitEvent under one type.
 */
package app.auth.events;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface AuthEvent extends BaseEvent {
}
