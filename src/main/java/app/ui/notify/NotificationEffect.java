package app.ui.notify;

/**
 * Marker for notification effects; every implementation is also a UiEvent.
 */
public interface NotificationEffect extends effects.UiEvent {
}
