package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.os.CancellationSignal;

import java.util.function.Consumer;

/**
 * Receives one location, passes it to the listener and cancels the pending request through the
 * signal.
 */
public final class LocationConsumer implements Consumer {

    public final LocationSink listener;
    public final CancellationSignal cancellationSignal;

    public LocationConsumer(LocationSink listener, CancellationSignal cancellationSignal) {

        this.listener = listener;
        this.cancellationSignal = cancellationSignal;
    }

    // Forwards a non-null location to the listener and cancels the pending request.
    @Override
    public final void accept(Object obj) {
        // obj must be a Location or null; null skips delivery and cancellation.
        Location location = (Location) obj;
        int counter = LocationSource.acceptCounter;
        // (c ^ 0x3f) + ((c & 0x3f) << 1) equals c + 63, kept in 0..127.
        int state = ((counter ^ 0x3f) + ((counter & 0x3f) << 1)) % 128;
        LocationSource.acceptState = state;
        if (location != null) {
            int step = (state & 0x1b) + (state | 0x1b);
            LocationSource.acceptCounter = step % 128;
            int parity = step % 2;
            // The listener is cast to LocationCollector, so another LocationSink type throws
            // ClassCastException before the signal is cancelled. On both paths the location is set
            // before cancel is called.
            LocationSink sink = this.listener;
            CancellationSignal signal = this.cancellationSignal;
            if (parity == 0) {
                ((LocationCollector) sink).setLocation(location);
                signal.cancel();
                throw null;
            }
            ((LocationCollector) sink).setLocation(location);
            signal.cancel();
        }
        int nextCounter = LocationSource.acceptCounter;
        int step = (nextCounter ^ 0x1d) + ((nextCounter & 0x1d) << 1);
        LocationSource.acceptState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
