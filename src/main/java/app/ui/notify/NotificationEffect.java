package app.ui.notify;

/**
 * Marker for notification effects; every implementation is also a UiEvent.
 */
public interface NotificationEffect extends effects.UiEvent {
    /*
     * The names the waiting screen's view model emits its effects under, as the effects
     * WaitingDepositFragment handles: the user is notified (back to the main screen as root), a
     * refused permission (the app's notification settings), back (the main screen), the deposit's
     * information sheet.
     */
    NotificationEffect NotifyUser = OpenMainEffect.INSTANCE;
    NotificationEffect DismissAction = OpenNotificationSettingsEffect.INSTANCE;
    NotificationEffect NavigateBackAction = BackToMainEffect.INSTANCE;
    NotificationEffect BluetoothProbe = ShowInfoEffect.INSTANCE;

    /** The permission request after the user's tap, under the name the view model emits it as. */
    static NotificationEffect CheckNotificationPermissionEffect() {
        return new app.ui.notify.CheckNotificationPermissionEffect();
    }
}
