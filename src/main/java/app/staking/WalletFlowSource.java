/*
 * Marker specialisation of FlowSource with no members of its own.
 */
package app.staking;

public interface WalletFlowSource
extends FlowSource {
}
