/*
 * Declares an empty subtype of BaseEvent, adding no members of its own.
 */
package app.core3;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface CoreActionEvent extends BaseEvent {
}
