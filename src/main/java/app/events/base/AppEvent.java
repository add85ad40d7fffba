/*
 * Marker interface that joins app events to BaseEvent and declares no members.
 */
package app.events.base;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface AppEvent extends BaseEvent
{
}
