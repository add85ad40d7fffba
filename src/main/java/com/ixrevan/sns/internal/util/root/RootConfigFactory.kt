package com.ixrevan.sns.internal.util.root

/**
 * Runs the SDK's own root checks once and keeps what they found.
 */
internal fun createSnsRootConfig(): SNSRootConfig {
    val checker = SNSRootChecker()
    return SNSRootConfig(
        checkForBinary = checker.hasSuBinary(),
        checkForMagiskBinary = checker.hasMagiskBinary(),
    )
}
