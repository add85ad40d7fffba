package location

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import core.LocationProvider
import java.util.Locale

/** The platform's location service and a geocoder in the device's locale, for the phone mediator's country lookup. */
class LocationProviderImpl(context: Context) : LocationProvider {
    val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val geocoder: Geocoder = Geocoder(context, Locale.getDefault())
}
