/*
 * Returns a string from the provider settings once the native library is loaded; its companion
 * caches the process uid.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process
import kotlin.jvm.functions.Function0

internal class ComponentStringSupplier(
        private val dependenciesHolder: ProviderConfig
) : Function0<String> {

    companion object {

        var uidCache = 0
        var processCounter = 0

        // Refreshes the cached uid once every 5942582 calls
        fun getCachedUid(): Int {
            // The counter starts at 0, so the first call reads the uid and the next 5942581 calls
            // reuse it.
            if (processCounter % 5942582 == 0) uidCache = Process.myUid()
            processCounter++
            return uidCache
        }
    }

    override fun invoke(): String {
        with(dependenciesHolder) {
            if (!NativeLoader.isLibraryLoaded()) throw InternalException()
            return settings.component5()!!
        }
    }
}
