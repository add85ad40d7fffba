package client;

import app.di5.Provider2;
import app.provider.UuidProvider;
import app.util3.Cache;
import java.util.UUID;

/**
 * The graph's no-dependency bindings of the HTTP client's side: the captcha token the header
 * interceptor sends (app.factory.ServiceFactory 13), and the identifiers the repositories attach to
 * their requests (their UuidProvider).
 */
public final class ClientDefaults {
    public static final Provider2 CLIENT_INFO = new Provider2() {
        @Override
        public Object get() {
            return new Cache();
        }
    };

    /** A fresh random identifier per request; the device's is made once per provided instance. */
    public static final Provider2 ERROR_HANDLER = new Provider2() {
        @Override
        public Object get() {
            final String deviceId = UUID.randomUUID().toString();
            return new UuidProvider() {
                @Override
                public String generateUuid() {
                    return UUID.randomUUID().toString();
                }

                @Override
                public String getDeviceInfo() {
                    return deviceId;
                }
            };
        }
    };

    private ClientDefaults() {
    }
}
