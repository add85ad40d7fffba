/*
 * Lets one thread block until another supplies a location, using a one-shot latch; only the first
 * setLocation call stores a value, and later calls are ignored.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;

import java.util.concurrent.CountDownLatch;

public final class LocationFuture implements LocationSink {

    public volatile Object location;

    public final CountDownLatch latch = new CountDownLatch(1);

    public final void setLocation(Location location) {
        // Once the latch has reached zero the stored location is final, so a second result cannot
        // overwrite the first.
        if (latch.getCount() == 0L) {
            return;
        }
        this.location = location;
        latch.countDown();
    }

    /**
     * Waits with no timeout; an interruption surfaces as InterruptedException through sneakyThrow
     * even though no throws clause declares it.
     */
    public final Object awaitLocation() {
        try {
            latch.await();
            if (latch.getCount() != 0L) {
                throw new IllegalStateException("Check failed.");
            }
            return location;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
