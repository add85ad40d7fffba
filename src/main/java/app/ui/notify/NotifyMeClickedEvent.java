/*
 * Stateless event with one shared instance; any two instances compare equal and share a fixed
 * hashCode, so extra instances behave like the shared one.
 */
package app.ui.notify;

public final class NotifyMeClickedEvent implements NotificationEvent {
    public static final NotifyMeClickedEvent instance = new NotifyMeClickedEvent();

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof NotifyMeClickedEvent) && true);
    }

    @Override
    public int hashCode() {
        return 336488347;
    }

    @Override
    public String toString() {
        return "NotifyMeClickedEvent";
    }
}
