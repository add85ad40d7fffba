/*
 * Marker interface for biometrics events under BaseEvent, declaring no members.
 */
package app.settings.security;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface BiometricsEvent extends BaseEvent {

}
