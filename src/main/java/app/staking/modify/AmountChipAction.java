/*
 * Empty interface with no members, used only as a type.
 */
package app.staking.modify;

public interface AmountChipAction {
}
