/*
 * Holds the identifiers of a session, and parentAppVersion joins the optional version name and
 * code into one string.
 */
package com.ixrevan.fisherman.impl.utils

data class FishermanSessionInfo(
    val fishermanVersion: String,
    val fishermanBuild: String,
    val parentAppId: String,
    val parentAppVersionName: String?,
    val parentAppVersionCode: Long?,
) {
    val parentAppVersion: String
        get() {
            val name = parentAppVersionName
            val code = parentAppVersionCode
            // For example, name 1.2 with code 12 gives 1.2/12, a lone value gives just that value,
            // and neither gives an empty string.
            return if (name != null && code != null) {
                "$name/$code"
            } else if (name != null) {
                name
            } else if (code != null) {
                "$code"
            } else {
                ""
            }
        }
}
