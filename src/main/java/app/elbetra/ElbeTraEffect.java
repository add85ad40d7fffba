/*
 * Abstract base for ElbeTra effect events; it adds nothing to BaseEvent.
 */
package app.elbetra;

import com.jalronex.application.ui.base.events.BaseEvent;

public abstract class ElbeTraEffect implements BaseEvent {
}
