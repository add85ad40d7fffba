/*
 * Marker interface with no members, implemented by CheckboxClicked.
 */
package app.staking.confirm;

public interface CheckboxEvent {
}
