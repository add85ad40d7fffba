/*
 * Marker interface that places KYC events under the shared BaseEvent type and adds no members.
 */
package app.kyc;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface KycEvent extends BaseEvent {
}
