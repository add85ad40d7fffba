/*
 * Builds, once at class load, a logger and the configured plain-text plugin object, whose settings
 * come from ConfigFactory.INSTANCE and a PluginSetup.
 */
package app.http.client;

import app.logging.PluginLogger;
import app.plugins.PluginSetup;
import app.results.BottomSheetRenderingBuilder;
import app.support.AppInitializer;
import app.support.PasswordConditionItem;

public abstract class HttpPlainTextPluginKeys {

    public static final PluginLogger key = AppInitializer.createLogger("io.ktor.client.plugins.HttpPlainText");
    public static final BottomSheetRenderingBuilder plugin = PasswordConditionItem.createConfiguredPlugin("HttpPlainText", ConfigFactory.INSTANCE, new PluginSetup(20));
}
