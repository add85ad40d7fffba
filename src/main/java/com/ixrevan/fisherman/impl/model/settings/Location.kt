package com.ixrevan.fisherman.impl.model.settings

/**
 * Where the fingerprint service runs.
 */
class Location {

    class Address {

        /** A service region by its code ("US", "EU", "AP"). */
        data class CountryCode(val value: String)
    }
}
