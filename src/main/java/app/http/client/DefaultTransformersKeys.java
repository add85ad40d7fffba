/*
 * Holds one logger for the default transformers plugin, created when the class loads.
 */
package app.http.client;

import app.logging.PluginLogger;
import app.support.AppInitializer;

public abstract class DefaultTransformersKeys {

    public static final PluginLogger key = AppInitializer.createLogger("io.ktor.client.plugins.defaultTransformers");

}
