/*
 * Marker interface that groups terms events under the base event type.
 */
package app.challenge;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface TermsEvent extends BaseEvent {
}
