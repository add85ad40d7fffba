/*
 * Marker interface that joins the UiEvent type without adding any members.
 */
package app.staking.ui2;

import effects.UiEvent;

public interface StakingScope extends UiEvent {
}
