package app.events.loggers

import android.content.Context
import app.core4.DataHolder

/**
 * The device's location source, bound to the application [context]; ApiFactory id 24 builds it,
 * and the analytics parameters (as their location provider) read the device region through it.
 */
class ContextEventLogger(val context: Context) {
    /**
     * Finds the country code: the network or SIM country, else the last known location's address
     * (DataHolder's location role, detectCountryCode). Its tag only matters for 29 (a string
     * pair's equality), so 1 marks this role.
     */
    val countryProvider = DataHolder(context, 1)
}
