package initializers;

import app.di5.Provider2;
import java.util.Collections;

/**
 * The graph's start-up initializers (app.di.AppComponent adds MAIN to the set that
 * initializerRunnerProvider keeps). The app has no start-up initializer of its own: App.onCreate
 * does its start-up itself, and the one initializer the first commit named there
 * (app.startup.ContextInitializer, the messaging SDK's log-tag reader) is library code that is not
 * copied. MAIN therefore gives the empty set of the app's own initializers.
 */
public final class InitializerDefaults {
    public static final Provider2 MAIN = new Provider2() {
        @Override
        public Object get() {
            return Collections.emptySet();
        }
    };

    private InitializerDefaults() {
    }
}
