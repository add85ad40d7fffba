/*
 * Marker interface that tags KYC flow events as UiEvent and has no members of its own.
 */
package app.kyc;

import effects.UiEvent;

public interface KycFlowEvent extends UiEvent {
}
