package com.zalmeza.android.fpjs_pro_internal

import android.location.LocationManager
import android.os.CancellationSignal
import compat.ContextExecutors
import kotlin.Unit

private class CurrentLocationLambda(
    private val locationProvider: LocationSourceHolder,
    private val internalSource: String,
) : Function1<CreateForgotPasswordOtpContinuation, Unit> {
    override fun invoke(callback: CreateForgotPasswordOtpContinuation) {
        // A fresh signal is created per request and is also handed to the consumer.
        val cancellationSignal = CancellationSignal()

        val locationManager: LocationManager = locationProvider.locationManager

        // getCurrentLocation requires API 30 (R). The result is delivered on the executor bound to
        // the provider's context.
        locationManager.getCurrentLocation(
            internalSource,
            cancellationSignal,
            ContextExecutors.executorFor(locationProvider.getContext()),
            LocationConsumer(callback, cancellationSignal)
        )
    }
}
