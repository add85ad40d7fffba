/*
 * Marker interface placing screen events under BaseEvent without adding members.
 */
package app.events10;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent extends BaseEvent {

}
