/*
 * Receives one location result: a non-null Location is stored in the listener, which is cast to
 * LocationFuture, and the CancellationSignal is then cancelled so the request ends after the first
 * fix. Each call also advances LocationProvider's shared acceptCounter/acceptState pair modulo
 * 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.os.CancellationSignal;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer<Location> {

    /**
     * The listener is cast to LocationFuture on delivery, so any other LocationSink fails with
     * ClassCastException.
     */
    public final LocationSink listener;
    public final CancellationSignal cancellationSignal;

    public LocationConsumer(LocationSink listener, CancellationSignal cancellationSignal) {

        this.listener = listener;
        this.cancellationSignal = cancellationSignal;
    }

    // Forwards a non-null location to the listener and cancels the pending request.
    @Override
    public final void accept(Location location) {
        // A null location skips delivery and cancellation.
        int counter = LocationProvider.acceptCounter;
        // (c ^ 0x3f) + ((c & 0x3f) << 1) equals c + 0x3f, reduced modulo 128.
        int state = ((counter ^ 0x3f) + ((counter & 0x3f) << 1)) % 128;
        LocationProvider.acceptState = state;
        if (location != null) {
            int step = (state & 0x1b) + (state | 0x1b);
            LocationProvider.acceptCounter = step % 128;
            int parity = step % 2;
            LocationSink sink = this.listener;
            CancellationSignal signal = this.cancellationSignal;
            if (parity == 0) {
                ((LocationFuture) sink).setLocation(location);
                signal.cancel();
                throw null;
            }
            ((LocationFuture) sink).setLocation(location);
            signal.cancel();
        }
        int nextCounter = LocationProvider.acceptCounter;
        int step = (nextCounter ^ 0x1d) + ((nextCounter & 0x1d) << 1);
        LocationProvider.acceptState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
