/*
 * Empty marker interface with no members; implementing it only tags a type.
 */
package app.ui.staking;

public interface StakingFlowMarker {
}
