/*
 * Empty marker: any type implementing it counts as a BaseEvent.
 */
package app.buycrypto2;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface DialogEvent extends BaseEvent {
}
