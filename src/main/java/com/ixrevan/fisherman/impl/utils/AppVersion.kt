/*
 * Holds an app's version name and code, and either one may be absent.
 */
package com.ixrevan.fisherman.impl.utils

internal data class AppVersion(
    val name: String?,
    val code: Long?,
)
