/*
 * Marker interface grouping flow events under BaseEvent; it declares no members.
 */
package app.fiat;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface FlowEvent extends BaseEvent { }
