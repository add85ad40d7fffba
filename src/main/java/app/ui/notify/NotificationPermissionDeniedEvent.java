/*
 * Value event holding one flag, isAfterClick: two events are equal exactly when their flags match,
 * hashCode follows the flag, and toString has Formatting.wrapValue place the flag between the
 * class-name prefix and a closing parenthesis.
 */
package app.ui.notify;

import app.events.Formatting;

public final class NotificationPermissionDeniedEvent implements NotificationEvent {
    public final boolean isAfterClick;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NotificationPermissionDeniedEvent) && this.isAfterClick == ((NotificationPermissionDeniedEvent) obj).isAfterClick;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isAfterClick);
    }

    @Override
    public String toString() {
        return Formatting.wrapValue("NotificationPermissionDeniedEvent(isAfterClick=", ")", this.isAfterClick);
    }

    public NotificationPermissionDeniedEvent(boolean isAfterClick) {
        this.isAfterClick = isAfterClick;
    }
}
