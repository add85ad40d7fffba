/*
 * Reads the permissions this package requests from the PackageManager and pairs each with its
 * request flags, returning the map as a SafeResult.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

class PackagePermissionReader(
    private val packageManager: PackageManager?,
    private val packageName: String?
) {

    /**
     * Maps each requested permission to its flags; a missing manager or name, or any failure while
     * reading, gives Err(Unit).
     */
    fun getRequestedPermissions(): SafeResult<Map<String, Int>, Unit> {

        val actualPackageManager = packageManager ?: return Err(Unit)
        val actualPackageName = packageName ?: return Err(Unit)

        val permissionsResult = runCatching {
            val packageInfo = actualPackageManager.getPackageInfo(
                actualPackageName, PackageManager.GET_PERMISSIONS
            )
            // Both arrays must be present; a null here throws inside runCatching and ends as
            // Err(Unit).
            val permissions = packageInfo.requestedPermissions!!
            val flags = packageInfo.requestedPermissionsFlags!!
            // Names and flags are paired by index, so arrays of different lengths are rejected
            // instead of being zipped to the shorter one.
            if (permissions.size != flags.size) {
                throw IllegalStateException()
            }
            mutableListOf<Pair<String, Int>>().apply {
                permissions.zip(flags.toList()).forEach { pair ->
                    if (pair.first != null) {
                        add(pair.first to pair.second)
                    }
                }
            }.toMap()
        }.wrap()
        return when (permissionsResult) {
            is Ok -> permissionsResult
            is Err -> Err(Unit)
        }
    }
}
