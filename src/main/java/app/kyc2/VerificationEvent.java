/*
 * Marker interface adding nothing to BaseEvent; HiddenChangedEvent is one implementer.
 */
package app.kyc2;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface VerificationEvent extends BaseEvent {
}
