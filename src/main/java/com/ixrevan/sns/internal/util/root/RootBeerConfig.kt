/*
 * Holds one flag per root check and turns them into a map whose keys all start with root_beer_,
 * adding a root_beer_isRooted entry that is worked out from the flags themselves.
 */
package com.ixrevan.sns.internal.util.root

data class RootBeerConfig(
    val detectRootManagementApps: Boolean,
    val detectPotentiallyDangerousApps: Boolean,
    val checkForBinary: Boolean,
    val checkForDangerousProps: Boolean,
    val checkForRWPaths: Boolean,
    val detectTestKeys: Boolean,
    val checkSuExists: Boolean,
    val checkForRootNative: Boolean,
    val checkForMagiskBinary: Boolean,
) {

    /**
     * Gives nine field entries plus root_beer_isRooted, which is true when at least one flag is
     * true; for example, with only checkSuExists set, that entry and isRooted are true and the
     * rest are false.
     */
    fun asMap(): Map<String, Boolean> = mapOf(
        "root_beer_detectRootManagementApps" to detectRootManagementApps,
        "root_beer_detectPotentiallyDangerousApps" to detectPotentiallyDangerousApps,
        "root_beer_checkForBinary" to checkForBinary,
        "root_beer_checkForDangerousProps" to checkForDangerousProps,
        "root_beer_checkForRWPaths" to checkForRWPaths,
        "root_beer_detectTestKeys" to detectTestKeys,
        "root_beer_checkSuExists" to checkSuExists,
        "root_beer_checkForRootNative" to checkForRootNative,
        "root_beer_checkForMagiskBinary" to checkForMagiskBinary,
        "root_beer_isRooted" to isAnyEnabled()
    )

    fun isAnyEnabled(): Boolean = checkForBinary
            || checkForBinary
            || checkForDangerousProps
            || checkForRWPaths
            || detectTestKeys
            || checkSuExists
            || checkForRootNative
            || checkForMagiskBinary
            || detectRootManagementApps
            || detectPotentiallyDangerousApps

    companion object

}
