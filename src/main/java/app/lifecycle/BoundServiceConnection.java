/*
 * A service connection that, on disconnect, clears the connector's service reference, client
 * reference, connection and stub and marks it unbound, so nothing stale is left behind.
 */
package app.lifecycle;

import android.content.ComponentName;

import app.service.BaseServiceConnection;

public final class BoundServiceConnection extends BaseServiceConnection {
    public final ServiceConnector holder;

    public BoundServiceConnection(ServiceConnector serviceConnector) {
        this.holder = serviceConnector;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnector serviceConnector = this.holder;
        serviceConnector.serviceRef = null;
        serviceConnector.clientRef = null;
        serviceConnector.connection = null;
        serviceConnector.bound = false;
        serviceConnector.serviceStub = null;
    }
}
