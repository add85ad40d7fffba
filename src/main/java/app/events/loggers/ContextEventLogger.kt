package app.events.loggers

import android.content.Context

/**
 * The device's location source, bound to the application [context]; ApiFactory id 24 builds it,
 * and the analytics parameters (as their location provider) read the device region through it.
 */
class ContextEventLogger(val context: Context) {
    /**
     * Finds the country code: the network or SIM country, else the last known location's address
     * (CountryCodeDetector.detectCountryCode).
     */
    val countryProvider = CountryCodeDetector(context)
}
