package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import app.di5.Provider2;
import java.util.Collections;

/**
 * The graph's notification channels (app.di.AppComponent's notificationChannelsProvider, scoped to
 * one instance): the one channel the push service (FirebaseMessagingService) posts to,
 * "default_channel", with the name and importance it creates it with.
 */
public final class NotificationDefaults {
    public static final Provider2 CHANNELS = new Provider2() {
        @Override
        public Object get() {
            return Collections.singletonList(
                    new NotificationChannel("default_channel", "Default Channel", NotificationManager.IMPORTANCE_HIGH));
        }
    };

    private NotificationDefaults() {
    }
}
