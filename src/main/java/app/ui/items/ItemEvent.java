/*
 * Extends BaseEvent without adding members, giving events a narrower type of their own.
 */
package app.ui.items;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ItemEvent extends BaseEvent {
}
