/*
 * Holds a coordinate serialized with the keys lat, lon and accuracy under a serial name ending in
 * geo.Location. The empty companion allows extension functions.
 */
package com.ixrevan.sns.internal.features.data.model.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param latitude The latitude
 * @param longitude The longitude
 */
@Serializable
@SerialName("com.ixrevan.sns.internal.features.data.model.geo.Location")
internal class Location2(
    @SerialName("lat")
    val latitude: Double,
    @SerialName("lon")
    val longitude: Double,
    val accuracy: Float
) {
    companion object;
}
