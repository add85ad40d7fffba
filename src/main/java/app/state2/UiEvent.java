/*
 * Abstract base for events that adds nothing to BaseEvent.
 */
package app.state2;

import com.jalronex.application.ui.base.events.BaseEvent;

public abstract class UiEvent implements BaseEvent {}
