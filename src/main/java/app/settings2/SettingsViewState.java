/*
 * Empty marker type for settings view state; it declares no members.
 */
package app.settings2;

public interface SettingsViewState {
	
}
