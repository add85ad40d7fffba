/*
 * Marks these screen events as base events and declares no members of its own.
 */
package app.phone.verify;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
