/*
 * Names two location permission levels as singleton cases.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class LocationPermission {

    object FineLocation : LocationPermission()

    object CoarseLocation : LocationPermission()
}
