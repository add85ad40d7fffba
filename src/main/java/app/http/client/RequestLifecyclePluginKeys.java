/*
 * Creates, at class load, the request lifecycle logger and its plugin object, registered under the
 * name RequestLifecycle with a PluginSetup.
 */
package app.http.client;

import app.logging.PluginLogger;
import app.plugins.PluginSetup;
import app.results.BottomSheetRenderingBuilder;
import app.support.AppInitializer;
import app.support.PasswordConditionItem;

public abstract class RequestLifecyclePluginKeys {

    public static final PluginLogger key = AppInitializer.createLogger("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final BottomSheetRenderingBuilder plugin = PasswordConditionItem.createPlugin(new PluginSetup(22), "RequestLifecycle");

}
