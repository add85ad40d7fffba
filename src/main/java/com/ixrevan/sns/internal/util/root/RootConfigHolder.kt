/*
 * Builds snsConfig once, on first read, and reuses it afterwards.
 */
package com.ixrevan.sns.internal.util.root

internal class RootConfigHolder {

    private val snsConfigLazy = lazy { createSnsRootConfig() }

    val snsConfig: SNSRootConfig
        get() = snsConfigLazy.value

}
