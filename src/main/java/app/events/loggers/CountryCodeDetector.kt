/*
 * Finds the device's country code by trying, in order, the telephony network country, the SIM
 * country, and the country of the last known location's address. The fused location client is
 * created lazily, only when a call gets past the telephony and permission checks. The location
 * task and the geocoder's callbacks are turned into suspending calls with
 * suspendCancellableCoroutine. The failures caught here become null, so the method returns
 * "UNKNOWN" instead of throwing.
 */
package app.events.loggers

import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The device's country (the location role of the merged app.core4.DataHolder, whose
 * detectCountryCode this is, on the libraries' public calls).
 */
class CountryCodeDetector(private val context: Context) {

    /** The location client is created on first use in detectCountryCode. */
    private val locationClient = lazy { LocationServices.getFusedLocationProviderClient(context) }

    /**
     * Resolves the user's country code from the telephony network or SIM, falling back to the last
     * known location's address; returns "UNKNOWN" when none can be found.
     */
    suspend fun detectCountryCode(): String {
        // The safe cast yields null when the phone service is unavailable, which skips both
        // telephony sources.
        val manager = context.getSystemService("phone") as? TelephonyManager
        val countryCode: String? = if (manager != null) {
            val networkCountryIso = manager.networkCountryIso
            // The network country wins over the SIM country, and an empty string counts as
            // missing; for example "de" from the network becomes "DE" and the SIM is never read.
            if (!networkCountryIso.isNullOrEmpty()) {
                networkCountryIso.uppercase(Locale.ROOT)
            } else {
                val simCountryIso = manager.simCountryIso
                if (!simCountryIso.isNullOrEmpty()) simCountryIso.uppercase(Locale.ROOT) else null
            }
        } else null
        if (countryCode != null) {
            return countryCode
        }
        // Any result other than granted means no location lookup is tried.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return "UNKNOWN"
        }
        // The task may succeed with a null Location when there is no recent fix, and that case
        // also returns "UNKNOWN".
        val location = suspendCancellableCoroutine<Location?> { continuation ->
            try {
                val task = locationClient.value.lastLocation
                val executor = TaskExecutors.MAIN_THREAD
                task.addOnSuccessListener(executor) { found: Location? -> continuation.resume(found) }
                task.addOnFailureListener(executor) { continuation.resume(null) }
            } catch (e: SecurityException) {
                continuation.resume(null)
            }
        } ?: return "UNKNOWN"
        val geocoder = Geocoder(context, Locale.getDefault())
        // From API 33 the geocoder answers through a listener; older versions use the blocking
        // overload instead.
        val result: String? = if (Build.VERSION.SDK_INT >= 33) {
            suspendCancellableCoroutine { continuation ->
                geocoder.getFromLocation(location.latitude, location.longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        // Only one address is requested, and a missing address or country code
                        // resumes with null.
                        continuation.resume(addresses.firstOrNull()?.countryCode)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(null)
                    }
                })
            }
        } else {
            // The blocking lookup runs on the IO dispatcher, and an IOException counts as no
            // result.
            withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.countryCode
                } catch (e: IOException) {
                    null
                }
            }
        }
        return result ?: "UNKNOWN"
    }
}
