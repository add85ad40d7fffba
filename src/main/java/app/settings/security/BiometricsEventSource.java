/*
 * Marker interface under UiEvent for biometrics UI events; declares nothing.
 */
package app.settings.security;

import effects.UiEvent;

public interface BiometricsEventSource extends UiEvent {
}
