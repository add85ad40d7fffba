package com.zalmeza.android.fpjs_pro

import java.util.LinkedList

/**
 * Location data inferred from the IP address.
 *
 * @property accuracyRadius The accuracy radius of the location.
 * @property latitude Latitude of the IP address.
 * @property longitude Longitude of the IP address.
 * @property postalCode The postal code associated with the IP address.
 * @property timezone The timezone associated with the IP address.
 * @property city Information about the city associated with the IP address.
 * @property country Information about the country associated with the IP address.
 * @property continent Information about the continent associated with the IP address.
 * @property subdivisions Information about the subdivisions associated with the IP address.
 */
class IpLocation(
    val accuracyRadius: Int,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val timezone: String,
    val city: City,
    val country: Country2,
    val continent: Continent,
    val subdivisions: LinkedList<Subdivisions?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpLocation) return false

        if (accuracyRadius != other.accuracyRadius) return false
        // Uses compareTo rather than == so that NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (postalCode != other.postalCode) return false
        if (timezone != other.timezone) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (continent != other.continent) return false
        // List equality is element-wise and order-sensitive, and null entries compare equal to
        // each other.
        if (subdivisions != other.subdivisions) return false

        return true
    }

    /**
     * Built from every field that equals checks, so equal locations always hash equally.
     */
    override fun hashCode(): Int {
        var result = accuracyRadius
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + continent.hashCode()
        // The list is stored as passed, so changing it later changes both equals and hashCode; do
        // not mutate one that is held as a hash key.
        result = 31 * result + subdivisions.hashCode()
        return result
    }

    override fun toString(): String {
        return "IpLocation(accuracyRadius=$accuracyRadius, latitude=$latitude, longitude=$longitude, " +
                "postalCode=$postalCode, timezone=$timezone, city=$city, country=$country, continent=$continent, " +
                "subdivisions=$subdivisions)"
    }
}
