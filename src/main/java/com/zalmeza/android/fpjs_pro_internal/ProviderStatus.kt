/*
 * Four singleton states for a provider: enabled, disabled, unavailable or unknown.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class ProviderStatus {

    object Enabled : ProviderStatus()

    object Disabled : ProviderStatus()

    object Unavailable : ProviderStatus()

    object Unknown : ProviderStatus()
}
