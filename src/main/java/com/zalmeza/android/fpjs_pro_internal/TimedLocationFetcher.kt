/*
 * Fetches a current location for a LocationRequester within a timeout. invoke gets the requester's
 * provider through LocationRequester.getSource, passes it with the timeout to
 * LocationProvider.dispatch, releases the context and returns the Location or null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class TimedLocationFetcher(
    val provider: LocationRequester,
    val timeoutMillis: Long
) : (SafeWithTimeoutProContext) -> Location? {

    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        return getLocationWithTimeout(context)
    }

    fun getLocationWithTimeout(context: SafeWithTimeoutProContext): Location? {
        val timeout = timeoutMillis
        val source = provider
        // The provider goes in slot 0 and the timeout in slot 1.
        val args = arrayOf<Any?>(LocationRequester.getSource(source), timeout)
        val first = UidRecord.getUid()
        val second = UidRecord.getUid()
        val third = UidRecord.getUid()
        // The key pair 81810245 and -81810244 differs from the pair used to get the
        // LocationManager.
        val location = LocationProvider.dispatch(
            args,
            second,
            81810245,
            -81810244,
            UidRecord.getUid(),
            third,
            first
        ) as Location?
        SafeWithTimeoutProContext.release()
        // release runs only after dispatch returns; if dispatch throws, it is skipped.
        return location
    }
}
