/*
 * Empty BaseEvent subtype, implemented by SumsubResultEvent.
 */
package forgotpassword;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface SumsubResultEventType extends BaseEvent {
}
