/*
 * Stateless effect whose instances are all equal, with hashCode Boolean.hashCode(true) and a
 * toString reporting isAfterClick=true even though it holds no field.
 */
package app.ui.notify;

public final class CheckNotificationPermissionEffect implements NotificationEffect {

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof CheckNotificationPermissionEffect;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "CheckNotificationPermissionEffect(isAfterClick=true)";
    }
}
