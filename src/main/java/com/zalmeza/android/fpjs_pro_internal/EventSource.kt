/*
 * Interface taking a SignalProvider, optional level bounds and start/stop callbacks, and returning
 * a ByteHolder.
 */
package com.zalmeza.android.fpjs_pro_internal

interface EventSource {
    fun provide(
        provider: SignalProvider,
        minLevel: Int?,
        maxLevel: Int?,
        onStart: () -> Unit = {},
        onStop: () -> Unit = {}
    ): ByteHolder
}
