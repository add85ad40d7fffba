/*
 * Reports which location permissions are granted by checking fine, then coarse, through
 * PermissionChecker.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

private class LocationPermissionsLambda(
    private val permissionsChecker: PermissionChecker,
) : Function1<SafeWithTimeoutProContext, List<LocationPermission>> {
    /**
     * The result lists fine before coarse. It is empty when neither permission is granted and
     * holds both when both are.
     */
    override fun invoke(context: SafeWithTimeoutProContext): List<LocationPermission> = buildList {
        if (PermissionChecker.hasPermission(permissionsChecker, Manifest.permission.ACCESS_FINE_LOCATION)) {
            add(LocationPermission.FineLocation)
        }
        if (PermissionChecker.hasPermission(permissionsChecker, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            add(LocationPermission.CoarseLocation)
        }
    }
}
