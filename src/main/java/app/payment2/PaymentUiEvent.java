package app.payment2;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker type for payment UI events. Its own events are the back click (ConfirmEvent) and the click
 * that opens the removal of saved cards (NotificationSettingsViewModel).
 */
public interface PaymentUiEvent extends BaseEvent {
    /** The back click: the view model answers with ConfirmAction, which closes the screen. */
    final class ConfirmEvent implements PaymentUiEvent {
        public static final ConfirmEvent INSTANCE = new ConfirmEvent();

        private ConfirmEvent() {}
    }

    /** The click on "remove cards": the view model answers with ErrorCause, which opens the sheet. */
    final class NotificationSettingsViewModel implements PaymentUiEvent {
        public static final NotificationSettingsViewModel INSTANCE = new NotificationSettingsViewModel();

        private NotificationSettingsViewModel() {}
    }
}
