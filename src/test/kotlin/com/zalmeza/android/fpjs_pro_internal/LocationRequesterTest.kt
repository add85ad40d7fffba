/*
 * Checks which location LocationRequester.fetchLocation reports from the last known fixes of the
 * system LocationManager. The tests fill in those fixes through its Robolectric shadow. Each test
 * builds a LocationProvider from the app context and either that manager or null, then asks
 * through lastKnown, so only the provider changes between tests.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRequesterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = context.getSystemService(LocationManager::class.java)

    // Keys 4 and 5 summing to anything but 1 pick the last known location.
    private fun lastKnown(provider: LocationProvider) =
        LocationRequester.fetchLocation(arrayOf(LocationRequester(provider), 1000L), 0, 0, 0, 2, 0, 0)

    @Test
    fun lastKnownLocationComesFromTheFirstPreferredProvider() {
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0 }
        // Both providers hold a fix, and the network one is distinct from gps, so the expected
        // result shows GPS is taken ahead of network.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER))

        assertEquals(gps, lastKnown(LocationProvider(context, manager, null)))
    }

    @Test
    fun aLookupThatFailsGivesNoLocation() {
        // With no LocationManager the lookup cannot run, and fetchLocation is expected to return
        // null instead of throwing.
        assertNull(lastKnown(LocationProvider(context, null, null)))
    }
}
