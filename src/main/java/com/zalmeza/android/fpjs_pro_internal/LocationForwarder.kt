/*
 * Passes each Location from invoke to setLocation on the callback, which must be a LocationFuture
 * or the cast throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

internal class LocationForwarder(val callback: LocationSink) : (Location) -> Unit {

    override fun invoke(p1: Location) {
        return this.forwardLocation(p1)
    }

    fun forwardLocation(location: Location) {
        return (callback as LocationFuture).setLocation(location)
    }
}
