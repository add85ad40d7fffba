package app.http.client;

import app.collections.AttributeKey;
import app.flow.state.HttpClient;
import kotlin.jvm.functions.Function1;

// Plugin that can be installed into an HttpClient
public interface PluginInstaller {
    /**
     * getKey identifies the plugin.
     */
    public abstract AttributeKey getKey();

    /**
     * configure receives the plugin object and the target HttpClient.
     */
    public abstract void configure(Object plugin, HttpClient client);

    public abstract Object install(Function1 block);
}
