/*
 * Marker type for staking UI events; it has no members or supertypes.
 */
package app.staking.ui;

public interface StakingUiEvent {
}
