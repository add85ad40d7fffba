/*
 * Abstract base that places checkbox events such as CheckClickedEvent under IbanInfoEvent.
 */
package app.iban.info;

import com.jalronex.application.ui.base.events.BaseEvent;

public abstract class CheckableEvent implements IbanInfoEvent {
}
