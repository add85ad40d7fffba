/*
 * Event type for the pager; it extends BaseEvent without adding members.
 */
package app.ui.pager;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface PageEvent extends BaseEvent {
}
