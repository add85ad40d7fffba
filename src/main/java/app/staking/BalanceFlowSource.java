/*
 * Marker specialisation of FlowSource with no members of its own.
 */
package app.staking;

public interface BalanceFlowSource
extends FlowSource {
}
