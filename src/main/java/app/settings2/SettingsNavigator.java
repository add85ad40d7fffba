/*
 * Receives a SettingsAction to carry out, or a back request, from the settings screen.
 */
package app.settings2;

public interface SettingsNavigator {
    void onAction(SettingsAction action);

    void onBack();
}
