/*
 * Holds the two binary-check flags and maps them to keys starting with sns_root_.
 * sns_root_isRooted is true when either flag is true.
 */
package com.ixrevan.sns.internal.util.root

data class SNSRootConfig(
    val checkForBinary: Boolean,
    val checkForMagiskBinary: Boolean,
) {

    fun asMap(): Map<String, Boolean> =
        mapOf(
            "sns_root_checkForBinary" to checkForBinary,
            "sns_root_checkForMagiskBinary" to checkForMagiskBinary,
            "sns_root_isRooted" to isAnyEnabled()
        )

    fun isAnyEnabled(): Boolean = checkForBinary || checkForMagiskBinary

    companion object

}
