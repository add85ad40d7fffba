/*
 * Empty interface; it declares no members and no supertypes.
 */
package app.staking.ui2;

public interface StakingTag {
}
