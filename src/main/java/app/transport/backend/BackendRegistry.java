/*
 * Creates backends by name on first request and keeps them in a map so later requests return the
 * same instance. Factories come from a FactoryHost built on the context, and each new backend gets
 * a BackendContext with the shared clocks and its own name.
 */
package app.transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import loader.FactoryHost;

public final class BackendRegistry {
    public final HashMap backendCache;
    public final BackendDependencies dependencies;
    public final FactoryHost factoryHost;

    public BackendRegistry(Context context, BackendDependencies backendDependencies) {
        FactoryHost host = new FactoryHost(0);
        host.cachedFactories = null;
        host.context = context;
        this.backendCache = new HashMap<>();
        this.factoryHost = host;
        this.dependencies = backendDependencies;
    }

    // Creates the backend for the given name once and caches it.
    public final synchronized BluetoothProbe getBackend(String backendName) {
        if (this.backendCache.containsKey(backendName)) {
            return (BluetoothProbe) this.backendCache.get(backendName);
        }
        CctBackendFactory factory = this.factoryHost.getFactory(backendName);
        // An unknown name is not cached, so each later call for it repeats the factory lookup.
        if (factory == null) {
            return null;
        }
        BackendDependencies backendDependencies = this.dependencies;
        Context context = backendDependencies.appContext;
        BluetoothProbe backend = factory.create(
                new BackendContext(context, backendDependencies.wallClock, backendDependencies.uptimeClock, backendName));
        // The whole method is synchronized, so concurrent calls for one name create at most one
        // backend; a null returned by create is cached too and returned later.
        this.backendCache.put(backendName, backend);
        return backend;
    }
}
