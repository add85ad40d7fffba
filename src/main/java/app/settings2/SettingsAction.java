/*
 * Marker type for settings actions. It extends Serializable, so every implementation must be
 * serializable.
 */
package app.settings2;

import java.io.Serializable;

public interface SettingsAction extends Serializable {
}
