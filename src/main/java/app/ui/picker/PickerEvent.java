/*
 * Marker interface extending BaseEvent with no members of its own.
 */
package app.ui.picker;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface PickerEvent extends BaseEvent {}
